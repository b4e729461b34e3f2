/*
 * Supplies a Drawable for a given Context.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IconProvider {
    Drawable getIcon(Context context);
}
