/*
 * Routes clicks on the navigation control. When the host's navigationEnabled flag is set, it
 * toggles the drawer; otherwise it forwards the click to the host's navigationClickListener, if
 * one is set.
 */
package app.core;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final DrawerToggle host;

    public ClickDelegate(DrawerToggle host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        DrawerToggle drawerToggle = host;
        if (drawerToggle.navigationEnabled) {
            drawerToggle.toggle();
        } else {
            View.OnClickListener onClickListener = drawerToggle.navigationClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
