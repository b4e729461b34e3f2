/*
 * createIcon loads the reports drawable, tints it with textColor and returns it. A missing
 * resource is rethrown as WrappedException.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Builds the notice icon of a trip leg header, drawn in the header's text color.
 */
public final class SectionHelper {
    public final Context context;

    public SectionHelper(Context context) {
        this.context = context;
    }

    public final Drawable createIcon(int textColor, int lineColor) throws WrappedException {
        try {
            // mutate gives the wrapped drawable its own state, so setTint here does not recolor
            // other drawables loaded from the same resource.
            Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_tab_reports)).mutate();
            DrawableCompat.setTint(icon, textColor);
            return icon;
        } catch (Resources.NotFoundException e) {
            throw new WrappedException(e);
        }
    }
}
