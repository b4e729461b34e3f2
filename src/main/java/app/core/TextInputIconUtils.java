/*
 * Helpers for the icon buttons of a Material TextInputLayout: tinting the icon, mapping an integer
 * to an ImageView.ScaleType, and setting focus and click flags. The tint helpers resolve a
 * stateful color list against the layout's drawable state followed by the button's, so the icon
 * color can follow states of the whole field, and apply the result as a single-color tint.
 * applyIconTint sets up tint and mode; applyIconTintIfStateful re-resolves the color, and only for
 * stateful lists.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TextInputIconUtils
{

    public static void applyIconTint(TextInputLayout textinputlayout, CheckableImageButton checkableimagebutton, ColorStateList colorstatelist, PorterDuff.Mode mode)
    {
        Drawable drawable = checkableimagebutton.getDrawable();
        if (drawable != null)
        {
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables built from the same source.
            drawable = drawable.mutate();
            if (colorstatelist != null && colorstatelist.isStateful())
            {
                int layoutState[] = textinputlayout.getDrawableState();
                int buttonState[] = checkableimagebutton.getDrawableState();
                int i = layoutState.length;
                // Layout state first, then button state; e.g. 3 layout entries and 2 button
                // entries make a 5-entry array with the button's entries at indices 3 and 4.
                int mergedState[] = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, i, buttonState.length);
                // The color is fixed for the current state; a later state change needs
                // applyIconTintIfStateful to pick a new one.
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorstatelist.getColorForState(mergedState, colorstatelist.getDefaultColor())));
            } else
            {
                // A non-stateful list applies as it is; a null list clears the tint.
                DrawableCompat.setTintList(drawable, colorstatelist);
            }
            if (mode != null)
            {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // mutate may return a different instance, and only then is it set on the button; with no
        // drawable nothing changes.
        if (checkableimagebutton.getDrawable() != drawable)
        {
            checkableimagebutton.setImageDrawable(drawable);
        }
    }

    /**
     * Recomputes the color for the current merged state. Does nothing without a drawable or with a
     * null or non-stateful list, and leaves the tint mode as it is.
     */
    public static void applyIconTintIfStateful(TextInputLayout textinputlayout, CheckableImageButton checkableimagebutton, ColorStateList colorstatelist)
    {
        Drawable drawable = checkableimagebutton.getDrawable();
        if (checkableimagebutton.getDrawable() != null && colorstatelist != null && colorstatelist.isStateful())
        {
            int layoutState[] = textinputlayout.getDrawableState();
            int buttonState[] = checkableimagebutton.getDrawableState();
            int i = layoutState.length;
            int mergedState[] = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, i, buttonState.length);
            i = colorstatelist.getColorForState(mergedState, colorstatelist.getDefaultColor());
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(i));
            checkableimagebutton.setImageDrawable(drawable);
        }
    }

    /**
     * Index 4 and any value not listed, e.g. -1, give CENTER.
     */
    public static android.widget.ImageView.ScaleType scaleTypeFromIndex(int i)
    {
        switch (i)
        {
        default:
            return android.widget.ImageView.ScaleType.CENTER;

        case 0:
            return android.widget.ImageView.ScaleType.FIT_XY;

        case 1:
            return android.widget.ImageView.ScaleType.FIT_START;

        case 2:
            return android.widget.ImageView.ScaleType.FIT_CENTER;

        case 3:
            return android.widget.ImageView.ScaleType.FIT_END;

        case 5:
            return android.widget.ImageView.ScaleType.CENTER_CROP;

        case 6:
            return android.widget.ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    /**
     * Only checks whether onlongclicklistener is non-null; it does not install it. The button is
     * focusable when the gja.c.a result is true or a listener is given, while clickable and
     * pressable follow that result alone.
     */
    public static void updateIconAccessibility(CheckableImageButton checkableimagebutton, android.view.View.OnLongClickListener onlongclicklistener)
    {
        WeakHashMap<View, nla> viewAnimators = gja.a_4;
        boolean hasClickListeners = gja.c.a(checkableimagebutton);
        boolean flag;
        if (onlongclicklistener != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        boolean flag1;
        if (hasClickListeners || flag)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        checkableimagebutton.setFocusable(flag1);
        checkableimagebutton.setClickable(hasClickListeners);
        checkableimagebutton.setPressable(hasClickListeners);
        checkableimagebutton.setLongClickable(flag);
        int i;
        if (!flag1)
        {
            i = 2;
        } else
        {
            i = 1;
        }
        gja.d.s(checkableimagebutton, i);
    }
}
