/*
 * Adapter for TickeosLibraryNavigationDrawerHandler: the four-argument interface method drops
 * gravity and forwards to a three-argument hook that subclasses override. Left alone, that hook
 * throws UnsupportedOperationException, and subclasses must still supply getActionBarDrawerToggle.
 */
package de.rendavia.mticket;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class TickeosLibraryBaseNavigationDrawerHandler implements TickeosLibraryNavigationDrawerHandler {

    protected View getNavigationDrawerLayout(Context context, ViewGroup container, DrawerLayout drawerLayout) {
        throw new UnsupportedOperationException("Make sure to override one of the getNavigationDrawerLayout methods.");
    }

    /**
     * Do not overwrite this method, but rather
     * {@link #getNavigationDrawerLayout(Context, ViewGroup, DrawerLayout)}.
     * @return See {@link #getNavigationDrawerLayout(Context, ViewGroup, DrawerLayout)}.
     */
    @Override
    public View getNavigationDrawerLayout(Context context, ViewGroup container, DrawerLayout drawerLayout, int gravity) {
        // Gravity is ignored here, so the 0 that TickeosFragmentActivity passes never reaches
        // subclasses.
        return getNavigationDrawerLayout(context, container, drawerLayout);
    }

    @Override
    public abstract ActionBarDrawerToggle getActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout);
}
