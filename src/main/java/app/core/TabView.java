/*
 * Declares the view callbacks a tab uses: setting its icon and being detached.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface TabView {
    void onDetached();

    void setIcon(Drawable icon);
}
