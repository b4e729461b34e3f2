package app.core;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;

/**
 * A tap on a row of the drawer opens that row's tab.
 */
public final class TabItemClickListener implements AdapterView.OnItemClickListener {
    public final MainTabActivity activity;

    public TabItemClickListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer's adapter holds the activity's tab list, so the row's position is the tab's.
        Tab tab = (Tab) parent.getItemAtPosition(position);
        try {
            activity.tabManager.showTab(tab, null);
        } catch (TabNavigationException e) {
            Log.e("MainTabActivity", "tab not shown", e);
        }
    }
}
