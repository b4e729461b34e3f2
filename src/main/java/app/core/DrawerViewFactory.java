/*
 * Contract for supplying a navigation drawer: one method builds the toggle that ties the drawer to
 * an activity's action bar, the other creates the drawer's content view under a parent.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerViewFactory {

    ActionBarDrawerToggle createDrawerController(
            Activity activity,
            DrawerLayout drawerLayout);

    View createDrawerView(
            Context themedContext,
            ViewGroup parent,
            DrawerLayout drawerLayout,
            int drawerId);

}
