/*
 * Writes interpolated ConstraintLayout attribute values onto a view by reflection. It builds a
 * setter name from the attribute name, picks the parameter type from the ordinal of the attribute
 * type, converts the float array to that type and invokes the setter. Colour channels are
 * gamma-encoded and clamped to bytes first. Missing setters and failed invocations are printed
 * rather than thrown.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewAnimator {

	/**
	 * Branch-free clamp to 0..255: value & ~(value >> 31) zeroes negatives, then the masked
	 * subtraction takes the smaller of that and 255, so -7 gives 0, 128 gives 128 and 300 gives
	 * 255.
	 */
	public static int clampColor(int value) {
		return 255 + (((value & ~(value >> 31)) - 255) & (((value & ~(value >> 31)) - 255) >> 31));
	}

	public static void applyValue(
		androidx.constraintlayout.widget.ConstraintAttribute attribute,
		View view,
		float[] values
	) {
		try {
			Class<?> cls = view.getClass();
			// For an attribute named BackgroundColor this looks up setBackgroundColor.
			String str = "set" + attribute.getName();
			// Branches follow the declaration order of the attribute type enum, so reordering its
			// constants changes which conversion runs.
			switch (attribute.getType().ordinal()) {
				case 0:
					// The cast truncates toward zero, so 2.9 is passed as 2.
					cls.getMethod(str, Integer.TYPE).invoke(view, Integer.valueOf((int) values[0]));
					return;
				case 1:
					cls.getMethod(str, Float.TYPE).invoke(view, Float.valueOf(values[0]));
					return;
				case 2:
					Method method = cls.getMethod(str, Integer.TYPE);
					// Colour channels are raised to the power 1/2.2 before scaling to 0..255, so
					// 0.5 becomes about 0.7297 and then 186, while alpha in values[3] is scaled
					// linearly.
					int clamp = clampColor((int) (((float) Math.pow(values[0], 0.45454545454545453d)) * 255.0f));
					int clamp2 = clampColor((int) (((float) Math.pow(values[1], 0.45454545454545453d)) * 255.0f));
					int clamp3 = clampColor((int) (((float) Math.pow(values[2], 0.45454545454545453d)) * 255.0f));
					int clamp4 = clampColor((int) (values[3] * 255.0f));
					// Packed as ARGB: alpha shifted by 24, red by 16, green by 8, and blue in the
					// low byte.
					method.invoke(view, Integer.valueOf((clamp2 << 8) | (clamp << 16) | (clamp4 << 24) | clamp3));
					return;
				case 3:
					// Uses the same colour conversion, but this setter takes a Drawable, so the
					// packed colour is wrapped in a new ColorDrawable.
					Method method2 = cls.getMethod(str, Drawable.class);
					int clamp5 = clampColor((int) (((float) Math.pow(values[0], 0.45454545454545453d)) * 255.0f));
					int clamp6 = clampColor((int) (((float) Math.pow(values[1], 0.45454545454545453d)) * 255.0f));
					int clamp7 = clampColor((int) (((float) Math.pow(values[2], 0.45454545454545453d)) * 255.0f));
					int clamp8 = clampColor((int) (255.0f * values[3]));
					ColorDrawable colorDrawable = new ColorDrawable();
					colorDrawable.setColor((clamp6 << 8) | (clamp5 << 16) | (clamp8 << 24) | clamp7);
					method2.invoke(view, colorDrawable);
					return;
				case 4:
					// This RuntimeException is not among the exceptions caught below, so it
					// reaches the caller.
					throw new RuntimeException("unable to interpolate strings " + attribute.getName());
				case 5:
					// Only values above 0.5 give true, so exactly 0.5 gives false.
					cls.getMethod(str, Boolean.TYPE).invoke(view, Boolean.valueOf(values[0] > 0.5f));
					return;
				case 6:
					cls.getMethod(str, Float.TYPE).invoke(view, Float.valueOf(values[0]));
					return;
				default:
					// Any other ordinal leaves the view unchanged.
					return;
			}
		} catch (NoSuchMethodException e) {
			ResourceNames.getViewResourceName(view);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			ResourceNames.getViewResourceName(view);
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
