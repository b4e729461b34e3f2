/*
 * Menu callback for a bottom navigation view. It ignores mode changes and reports every item
 * selection as unhandled by returning false.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavMenuCallback implements MenuBuilder.Callback {
  public final NavigationBarBase navigationView;
  
  public BottomNavMenuCallback(BottomNavigationView navigationView) {
    this.navigationView = navigationView;
  }
  
  @Override
  public final void onMenuModeChange(MenuBuilder menu) {}
  
  @Override
  public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    NavigationBarBase bottomNavigationView = navigationView;
    // The getClass results are discarded. Their only effect is a NullPointerException if the view
    // reference is null.
    bottomNavigationView.getClass();
    bottomNavigationView.getClass();
    return false;
  }
}
