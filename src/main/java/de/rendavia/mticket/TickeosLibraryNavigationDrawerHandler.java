package de.rendavia.mticket;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Supplies the navigation drawer of the shop screens: its content view and the action bar toggle.
 */
public interface TickeosLibraryNavigationDrawerHandler {

    View getNavigationDrawerLayout(Context context, ViewGroup container, DrawerLayout drawerLayout, int gravity);

    ActionBarDrawerToggle getActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout);
}
