/*
 * Wraps a context in a theme overlay taken from a view's attributes, then reapplies on top any
 * theme the view sets itself, so the view's own theme wins over the overlay.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import eos.uptrade.ui_components.R;

public final class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {16842752, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        // A context already wrapped with this same overlay is returned as it is, so repeated calls
        // do not stack wrappers.
        int alreadyWrapped = context instanceof androidx.appcompat.view.ContextThemeWrapper && ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId() == resourceId ? 1 : 0;
        // A resource id of zero means no overlay attribute is set.
        if (resourceId == 0 || alreadyWrapped != 0) {
            return context;
        }
        androidx.appcompat.view.ContextThemeWrapper themeContextWrapper = new androidx.appcompat.view.ContextThemeWrapper(context, resourceId);
        // Read from the original context with no default style. The first attribute is preferred
        // and the second is used when the first is 0; applying with force set to true overrides
        // the overlay's values.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            themeContextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return themeContextWrapper;
    }
}
