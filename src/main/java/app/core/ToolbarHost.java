package app.core;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that show a toolbar as their action bar (MainTabActivity, the cibo HostActivity,
 * DependencyInjectionActivity). Fragments reach the toolbar through these getters; each returns
 * the support action bar, which is null until setSupportActionBar has run.
 */
public class ToolbarHost extends AppCompatActivity {

    public ActionBar getToolbarController() {
        return getSupportActionBar();
    }

    public ActionBar toolbarController() {
        return getSupportActionBar();
    }

    public ActionBar getActionBarController() {
        return getSupportActionBar();
    }
}
