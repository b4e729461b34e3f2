/*
 * SeekBarTintHelper extends ProgressBarHelper to style a SeekBar's thumb and tick-mark drawable.
 * applyStyle reads the thumb, tick mark, tint list and tint mode from the SEEK_BAR attributes.
 * applyTint applies any tint that was set to the tick mark, and drawTickMarks paints that drawable
 * at evenly spaced steps. The tick mark, tint values and has-flags are shared state that applyTint
 * reads, so it must run after they change.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import eos.uptrade.ui_components.R;
import androidx.appcompat.widget.DrawableUtils;

public final class SeekBarTintHelper extends ProgressBarHelper {
	public Drawable tintDrawable;
	public ColorStateList tintList = null;
	public PorterDuff.Mode tintMode = null;
	/**
	 * These flags record whether a tint attribute was present at all, so an unset attribute leaves
	 * the drawable's own tint alone.
	 */
	public boolean hasTint = false;
	public boolean hasTintMode = false;
	public final SeekBar seekBar;

	public SeekBarTintHelper(SeekBar seekBar) {
		super(seekBar);
		this.seekBar = seekBar;
	}

	@Override
	public final void applyStyle(AttributeSet set, int defStyleAttr) {
		// Attributes are resolved against R.attr.seekBarStyle in both the superclass call and the
		// lookup below.
		super.applyStyle(set, R.attr.seekBarStyle);
		SeekBar seekBar = this.seekBar;
		final Context context = seekBar.getContext();
		final int[] attrs = StyleableAttrs.SEEK_BAR;
		final TypedArrayWrapper obtain = TypedArrayWrapper.obtain(context, set, attrs, R.attr.seekBarStyle);
		ViewCompat.saveAttributeData(seekBar, seekBar.getContext(), attrs, set, obtain.typedArray, R.attr.seekBarStyle);
		Drawable thumb = obtain.getCachedDrawable(0);
		if (thumb != null) {
			seekBar.setThumb(thumb);
		}
		Drawable tickMark = obtain.getDrawable(1);
		final Drawable tintDrawable = this.tintDrawable;
		if (tintDrawable != null) {
			// The old tick mark's callback is dropped so a replaced drawable can no longer
			// invalidate the SeekBar.
			tintDrawable.setCallback(null);
		}
		this.tintDrawable = tickMark;
		if (tickMark != null) {
			tickMark.setCallback(seekBar);
			DrawableCompat.LayoutImpl.setLayoutDirection(tickMark, ((ViewCompat.LayoutImpl) null).getLayoutDirection(seekBar));
			// A stateful drawable is given the bar's current state right away; otherwise it would
			// draw its default state until the next state change.
			if (tickMark.isStateful()) {
				tickMark.setState(seekBar.getDrawableState());
			}
			// This first call uses whatever tint was already stored; the call after recycle
			// applies values read from these attributes.
			applyTint();
		}
		seekBar.invalidate();
		final TypedArray typedArray = obtain.typedArray;
		// Tint mode and list are read only when present, so restyling without them keeps earlier
		// values.
		if (typedArray.hasValue(3)) {
			this.tintMode = DrawableUtils.parseTintMode(typedArray.getInt(3, -1), this.tintMode);
			hasTintMode = true;
		}
		if (typedArray.hasValue(2)) {
			this.tintList = obtain.getColorStateList(2);
			hasTint = true;
		}
		obtain.recycle();
		applyTint();
	}

	public final void applyTint() {
		final Drawable tintDrawable = this.tintDrawable;
		if (tintDrawable != null && (hasTint || hasTintMode)) {
			// mutate is applied so tinting does not affect other drawables sharing the same
			// constant state; the mutated copy replaces the field.
			this.tintDrawable = tintDrawable.mutate();
			if (hasTint) {
				DrawableCompat.TintImpl.setTintList(this.tintDrawable, tintList);
			}
			if (hasTintMode) {
				DrawableCompat.TintImpl.setTintMode(this.tintDrawable, tintMode);
			}
			if (this.tintDrawable.isStateful()) {
				this.tintDrawable.setState(seekBar.getDrawableState());
			}
		}
	}

	public final void drawTickMarks(Canvas canvas) {
		final Drawable tintDrawable = this.tintDrawable;
		if (tintDrawable != null) {
			final SeekBar seekBar = this.seekBar;
			final int max = seekBar.getMax();
			// With max of 0 or 1 no tick marks are drawn.
			if (max > 1) {
				final int intrinsicWidth = tintDrawable.getIntrinsicWidth();
				final int intrinsicHeight = tintDrawable.getIntrinsicHeight();
				int halfHeight = 1;
				int halfWidth;
				// A negative intrinsic size means none is defined, so a half-extent of 1 is used
				// instead. Bounds are centred on the origin so each translate puts a mark's centre
				// on its step.
				if (intrinsicWidth >= 0) {
					halfWidth = intrinsicWidth / 2;
				} else {
					halfWidth = 1;
				}
				if (intrinsicHeight >= 0) {
					halfHeight = intrinsicHeight / 2;
				}
				tintDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
				// For example, width 200, padding 10 and 10, and max 4 give a spacing of 45, and
				// five marks are drawn at x = 10, 55, 100, 145 and 190, centred vertically.
				final float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) max;
				final int save = canvas.save();
				canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
				for (int i = 0; i <= max; ++i) {
					tintDrawable.draw(canvas);
					canvas.translate(spacing, 0.0f);
				}
				// Restoring to the saved count undoes every translate, so later drawing on the
				// canvas is unaffected.
				canvas.restoreToCount(save);
			}
		}
	}
}
