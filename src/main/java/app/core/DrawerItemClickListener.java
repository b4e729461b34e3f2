/*
 * Handles taps on a list of Tab items. It posts a DelayedAction for the DrawerLayout kept in the
 * list's tag, and launches the tapped tab through the menu provider unless that tab is already
 * selected.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
   public final DrawerMenuProvider navigator;
   public final String selectedKey;

   public DrawerItemClickListener(DrawerMenuProvider navigator, String selectedKey) {
      this.navigator = navigator;
      this.selectedKey = selectedKey;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      this.navigator.getClass();
      // Every adapter item must be a Tab, or this cast throws.
      Tab tab = (Tab)parent.getItemAtPosition(position);
      DrawerLayout drawer = (DrawerLayout)parent.getTag();
      if (drawer != null) {
         // The action runs 50 ms later, and only when the list's tag holds a DrawerLayout.
         parent.postDelayed(new DelayedAction(14, drawer), 50L);
      }

      // A tab whose tabName equals selectedKey is not launched again.
      if (!this.selectedKey.equals(tab.tabName)) {
         tab.bind(this.navigator.new TabLauncher(parent.getContext())::launchTab);
      }

   }
}
