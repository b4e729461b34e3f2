/*
 * Hosts the app's tab screens inside a navigation drawer and routes requests to show a tab or a
 * URI. onCreate builds the drawer entries from FeatureRegistry and MapRepository, wraps them in a
 * FragmentTabNavigator, and starts the DownloadControllers held by a ControllerManager. Tab or URI
 * requests can come from the stored preference, saved state or intents. They are parked in
 * pendingTab, pendingTabArgs and pendingUri until onResumeFragments, which acts on them only while
 * initialized is true. Lifecycle callbacks are forwarded to every controller. Back presses step
 * through the drawer, a child handler and the last tab, and may end in saving the tab and closing
 * the task.
 */
package de.allavan.uptrade.android.fahrinfo.activity.tabs;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.core.EosApplication;

import app.core.TabRootFragment;
import app.core.Tab;
import app.core.TabCallback;
import app.core.TabManagerProvider;
import app.core.FeatureRegistry;
import app.core.FragmentTabNavigator;
import app.core.ContextHolderBase;
import app.core.BackPressController;
import app.core.ChildFragmentHost;
import app.core.TabFragment;
import app.core.ThemeHelper;
import app.core.DownloadController;
import app.core.SessionTracker;
import app.core.ControllerManager;
import app.core.MapRepository;
import app.core.AppPreferences;
import app.core.ManifestLoadController;
import app.core.StartupTracker;
import app.core.ToolbarHost;
import app.core.MenuEntry;
import app.core.DrawerAdapter;
import app.core.TabNavigationException;

import java.util.ArrayList;
import java.util.Iterator;

public class MainTabActivity extends ToolbarHost implements ControllerManager.Host, ChildFragmentHost, TabManagerProvider, MapRepository.Listener {
    /**
     * Intent extra keys that also serve as keys in the saved-instance-state bundle, so
     * createStartIntent, handleIntent, onSaveInstanceState and onCreate share one naming scheme.
     */
    public static final String TAB_ARGS = MainTabActivity.class.getName() + ".TAB_ARGS";
    public static final String START_TAB = MainTabActivity.class.getName() + ".START_TAB";
    public static final String START_URI = MainTabActivity.class.getName() + ".START_URI";
    public DrawerAdapter tabListAdapter = null;
    public FragmentTabNavigator tabManager;
    public ControllerManager lifecycleManager = null;
    public DrawerLayout drawerLayout = null;
    public ActionBarDrawerToggle drawerToggle;
    public ImageView drawerImageView = null, startScreenView;
    /**
     * Only one child handler is held at a time; setting a new one replaces the previous one.
     */
    public ChildFragmentHost.BackPressHandler backHandler;
    /**
     * Gate for acting on requests: while false, onResumeFragments keeps pending requests and
     * handleIntent parks new ones instead of navigating.
     */
    public boolean initialized = false;
    public BackPressController backPressController;
    /**
     * At most one of pendingUri and pendingTab is set by handleIntent, because setting one clears
     * the other.
     */
    public String pendingTab = null;
    public Bundle pendingTabArgs = null;
    public MoreMenuListener moreListener;
    /**
     * Refilled in place by refreshTabItems rather than replaced, so the DrawerAdapter built on
     * this list sees new entries after notifyDataSetChanged.
     */
    public ArrayList tabItems;
    /**
     * A single Runnable instance lets onTabChanged cancel an earlier posted close with
     * removeCallbacks before posting again.
     */
    public final Runnable closeDrawerTask = new Runnable() {
        @Override
        public final void run() {
            drawerLayout.closeDrawers();
        }
    };
    /**
     * Set elsewhere for a web file chooser; onActivityResult with request code 100 delivers the
     * result once and then clears it.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public ListView drawerListView = null;
    public Uri pendingUri = null;
    /**
     * Selects the named tab with no arguments; a failed navigation is logged and otherwise
     * ignored.
     */
    public final TabCallback moreMenuCallback = new TabCallback() {
        @Override
        public final void launchTab(String s) {
            try {
                tabManager.selectTab(null, s);
            } catch (TabNavigationException evt) {
                Log.e("MainTabActivity", "tab not shown", evt);
            }
        }
    };

    /**
     * Targets MainTabActivity with CLEAR_TOP when main is true, otherwise LinkStartActivity. Both
     * intents carry the START action, the tab name and the argument bundle that handleIntent reads
     * back.
     */
    public static Intent createStartIntent(Bundle bundle, String s, boolean main) {
        Class c = main ? MainTabActivity.class : LinkStartActivity.class;
        Intent intent = new Intent(EosApplication.getInstance(), c);
        if (main)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("de.allavan.uptrade.android.fahrinfo.START");
        intent.putExtra(START_TAB, s);
        intent.putExtra(TAB_ARGS, bundle);
        return intent;
    }

    @Override
    public final void removeBackPressHandler(ChildFragmentHost.BackPressHandler handler) {
        if(backHandler == handler)
            backHandler = null;
    }

    @Override
    public final void onChildTitleChanged(TabFragment fragment, CharSequence charSequence) {
        FragmentTabNavigator navigator = tabManager;
        // Resolve the root fragment of the current tab lazily and cache it
        TabRootFragment currentTabRoot = navigator.currentFragment;
        if (currentTabRoot == null) {
            Tab current = navigator.currentTab;
            if (current == null) {
                currentTabRoot = null;
            } else {
                // The root fragment is looked up by the tab's name used as fragment tag and cached
                // on the navigator for later calls.
                currentTabRoot = (TabRootFragment) navigator.fragmentManager.findFragmentByTag(current.tabName);
                navigator.currentFragment = currentTabRoot;
            }
        }
        if(currentTabRoot == fragment)
            getSupportActionBar().setTitle(charSequence != null ? charSequence : getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.title_default));
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        ControllerManager manager = this.lifecycleManager;
        manager.resumed = true;
        manager.refreshState();
        Iterator localIterator = manager.controllers.iterator();
        DownloadController r;
        while (localIterator.hasNext()) {
            r = (DownloadController) localIterator.next();
            r.onResume();
        }
        if(initialized){
            if(pendingUri != null) {
                try {
                    tabManager.navigate(pendingUri);
                } catch (TabNavigationException evt) {
                    Log.e("MainTabActivity", "uri not shown", evt);
                }
            } else if(pendingTab != null) {
                try {
                    tabManager.selectTab(pendingTabArgs, pendingTab);
                } catch (TabNavigationException evt) {
                    Log.e("MainTabActivity", "tab not shown", evt);
                }
            }
            pendingUri = null;
            pendingTab = null;
            pendingTabArgs = null;
        }
    }

    @Override
    public final void setBackPressHandler(ChildFragmentHost.BackPressHandler handler){
        backHandler = handler;
    }

    /**
     * VIEW intents with data navigate to the URI, and START intents with a START_TAB name select
     * that tab. Either happens immediately only when initialized and resumed; otherwise the
     * request replaces any pending one. Navigation failures are swallowed here, and other actions
     * are ignored.
     */
    public final void handleIntent(Intent intent) {
        String s;
        if("android.intent.action.VIEW".equals(intent.getAction())){
            Uri uri = intent.getData();
            if(uri != null) {
                if(initialized && lifecycleManager.resumed) {
                    try {
                        tabManager.navigate(uri);
                    } catch (TabNavigationException evt) {
                    }
                } else {
                    pendingTab = null;
                    pendingTabArgs = null;
                    pendingUri = uri;
                }
            }
        } else if("de.allavan.uptrade.android.fahrinfo.START".equals(intent.getAction())){
            Bundle extra = intent.getExtras();
            if(extra != null) {
                s = extra.getString(START_TAB);
                if(s != null) {
                    // A missing or non-Bundle TAB_ARGS value yields null arguments rather than an
                    // error.
                    Parcelable parcel = extra.getParcelable(TAB_ARGS);
                    Bundle bundle = null;
                    if((parcel instanceof Bundle))
                        bundle = (Bundle)parcel;

                    if(initialized && lifecycleManager.resumed) {
                        try {
                            tabManager.selectTab(bundle, s);
                        } catch (TabNavigationException evt) {
                        }
                    } else {
                        pendingTab = s;
                        pendingTabArgs = bundle;
                        pendingUri = null;
                    }
                }
            }
        }
    }

    /**
     * Writes the last tab's name under "currentTab" with a synchronous commit before
     * finishAffinity closes the task; onCreate reads this key back as the initial pending tab. If
     * there is no last tab, nothing is written.
     */
    public final void saveTabAndExit() {
        Tab t = tabManager.lastTab;
        String tabName = null;
        if (t != null)
            tabName = t.tabName;
        if (tabName != null) {
            AppPreferences.getInstance().prefs.edit().putString("currentTab", tabName).commit();
        }
        finishAffinity();
    }

    /**
     * Starts from FeatureRegistry.sortedFeatures and lets MapRepository append its menu entries,
     * wired to moreListener. The adapter is created on the first call and only notified on later
     * calls.
     */
    public final void refreshTabItems() {
        if (tabItems == null) {
            tabItems = new ArrayList(FeatureRegistry.sortedFeatures);
        } else {
            tabItems.clear();
            tabItems.addAll(FeatureRegistry.sortedFeatures);
        }

        MapRepository.getInstance().fillMenu(moreListener, tabItems);

        if (tabListAdapter == null) {
            tabListAdapter = new DrawerAdapter(this, tabItems);
        } else {
            tabListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int showAsTab(Fragment fragment, String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final FragmentTabNavigator getTabManager() {
        return tabManager;
    }

    @Override
    public final void onResourcesUpdated() {
        Bitmap bitmap = MapRepository.getInstance().getBitmap("icons/menu/navigation-drawer-image");
        if (bitmap != null && drawerImageView != null) {
            drawerImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
        refreshTabItems();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 33 comes from the navigator's onIntent; any result other than cancel saves the
        // tab and exits.
        if (requestCode == 33 && resultCode != RESULT_CANCELED)
            saveTabAndExit();
        else
            super.onActivityResult(requestCode, resultCode, intent);

        // Checked independently of the branch above, so a request code 100 result still reaches
        // the superclass and then the file chooser.
        if (requestCode == 100) {
            if (fileChooserCallback == null)
                return;
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            fileChooserCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        boolean ret = false;

        if(drawerLayout.isDrawerOpen(Gravity.LEFT)){
            drawerLayout.closeDrawers();
            // Resets the controller's press time when the press only closed the drawer.
            backPressController.lastPressTime = 0L;
        } else if(backHandler == null || !backHandler.handleBackPress()){
            if(initialized){
                FragmentTabNavigator t = tabManager;
                // Only a current tab with showTitle set returns to lastTab; from any other tab the
                // press falls through to the exit check.
                if(t.currentTab != null && t.currentTab.showTitle){
                    Tab tab = t.lastTab;
                    if(tab != null) {
                        try {
                            t.showTab(tab, null);
                            ret = true;
                        } catch (TabNavigationException e) {
                            Log.e("MainTabActivity", "tab not shown", e);
                        }
                    }
                }
            }
            if(!ret && backPressController.confirmExit())
                saveTabAndExit();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);
        drawerToggle.onConfigurationChanged(conf);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        moreListener = new MoreMenuListener(this);
        refreshTabItems();
        tabManager = new FragmentTabNavigator(this.tabItems, getSupportFragmentManager()) {
            @Override
            public final void onTabChanged(Tab tab) {
                MainTabActivity activity = MainTabActivity.this;
                // Highlights the new tab in the drawer and closes the drawer 50 ms later. Any
                // close still queued from an earlier change is cancelled first, so only one close
                // is pending.
                activity.tabListAdapter.selectedTitle = tab.tabName;
                activity.tabListAdapter.notifyDataSetChanged();
                DrawerLayout drawerLayout = activity.drawerLayout;
                drawerLayout.removeCallbacks(activity.closeDrawerTask);
                activity.drawerLayout.postDelayed(activity.closeDrawerTask, 50L);
            }

            @Override
            @TargetApi(16)
            public final void onIntent(Intent intent) {
                ComponentActivity activity = MainTabActivity.this;
                // Runs the navigator's external intents under request code 33, with zero animation
                // resources, so their result is handled by onActivityResult.
                activity.startActivityForResult(intent, 33, ActivityOptionsCompat.makeCustomAnimation(activity, 0, 0).toBundle());
            }
        };

        super.onCreate(savedInstanceState);

        backPressController = new BackPressController(this);

        // The manager starts neither resumed nor stopped and calls back into this activity as its
        // host.
        lifecycleManager = new ControllerManager();
        lifecycleManager.controllers = new ArrayList<>();
        lifecycleManager.resumed = false;
        lifecycleManager.stopped = false;
        lifecycleManager.host = this;

        // The controller reports to the manager through its listener field.
        DownloadController r = new ManifestLoadController(this);
        lifecycleManager.controllers.add(r);
        r.listener = lifecycleManager;

        ControllerManager manager = lifecycleManager;
        Intent intent = getIntent();
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, added to the launch intent before it is
        // wrapped.
        intent.addFlags(0x10000000);
        // One immutable PendingIntent with request code 1 reopening this activity is shared by all
        // controllers.
        PendingIntent pending = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        Iterator localIterator = manager.controllers.iterator();
        while (localIterator.hasNext())
            ((DownloadController) localIterator.next()).pendingIntent = pending;

        // Start the controllers until one of them stops the chain; only a complete pass refreshes the state
        ControllerManager group = lifecycleManager;
        // With the single controller added above, refreshState runs on the second hasNext check
        // unless stopped became true during that controller's onStart.
        Iterator createIterator = group.controllers.iterator();
        do {
            if (!createIterator.hasNext()) {
                group.refreshState();
                break;
            }
            ((DownloadController) createIterator.next()).onStart();
        } while (!group.stopped);

        MapRepository.getInstance().listeners.add(this);

        ThemeHelper.apply(this, 0);
        setContentView(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.activity_main);

        Toolbar toolbar = findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.toolbar_main);
        setSupportActionBar(toolbar);

        getSupportActionBar().show();

        DrawerLayout drawer = findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.drawer_layout);
        drawerLayout = drawer;

        // Swipe opening is disabled; the drawer can still be opened through the toggle.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Context ctx = drawer.getContext();
        Drawable da = ContextCompat.getDrawable(ctx, de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.shadow_drawer);
        drawer.setDrawerShadow(da, GravityCompat.START);
        drawerListView = findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.drawer_listview);
        drawerImageView = findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.drawer_imageview);

        // Uses the same image key as onResourcesUpdated; if the bitmap is not yet available, the
        // layout's own image stays.
        Bitmap bitmap = MapRepository.getInstance().getBitmap("icons/menu/navigation-drawer-image");
        if (bitmap != null && drawerImageView != null)
            drawerImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

        startScreenView = findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.startscreen);
        // After 100 ms the start-screen view is made visible with the loading drawable and raised
        // above its siblings; the null check covers the view not being found.
        startScreenView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (startScreenView != null) {
                    startScreenView.setVisibility(View.VISIBLE);
                    startScreenView.setImageResource(
                            de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.loading);
                    startScreenView.bringToFront();
                    startScreenView.requestLayout();
                }
            }
        }, 100L);

        // Zero passed as both accessibility string resources; opening the drawer invalidates the
        // options menu.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, 0, 0) {
            @Override
            public final void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public final void onDrawerOpened(View view) {
                MainTabActivity.this.invalidateOptionsMenu();
                super.onDrawerOpened(view);
            }

            @Override
            public final void onDrawerSlide(View view, float f) {
                super.onDrawerSlide(view, f);
            }
        };

        drawer.addDrawerListener(drawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The stored value may have any type; only a String is used as a tab name.
        Object obj = AppPreferences.getInstance().prefs.getAll().get("currentTab");
        String tabName = null;
        if (obj instanceof String)
            tabName = (String) obj;
        else if ((obj instanceof Integer)) {
            tabName = null;
        }

        // The stored tab is the default request; saved state or the launch intent below may
        // replace it.
        pendingTab = tabName;
        pendingTabArgs = null;
        pendingUri = null;

        // Restores the pending request and the navigator's current and last tabs from the names
        // written in onSaveInstanceState; names that no longer match a tab resolve through
        // findTabByTag.
        if(savedInstanceState != null){
            pendingTab = savedInstanceState.getString(START_TAB);
            pendingTabArgs = savedInstanceState.getParcelable(TAB_ARGS);
            pendingUri = savedInstanceState.getParcelable(START_URI);

            FragmentTabNavigator t = tabManager;
            t.currentTab = t.findTabByTag(savedInstanceState.getString("tabm_current"));
            t.lastTab = t.findTabByTag(savedInstanceState.getString("tabm_lastnontransient"));

            tabListAdapter.selectedTitle = (tabManager.currentTab != null) ? tabManager.currentTab.tabName : null;
        }else{
            // lifecycleManager.resumed is still false here, so a matching intent becomes the
            // pending request and overrides the stored tab; an intent without a usable URI or tab
            // name leaves the stored tab pending.
            handleIntent(getIntent());
        }

        if(savedInstanceState == null){
            // Cleared only on a fresh start, not on recreation from saved state.
            StartupTracker tracker = StartupTracker.instance;
            if(tracker != null)
                tracker.pending = false;
        }
    }

    @Override
    public final void onDestroy() {
        MapRepository.getInstance().listeners.remove(this);

        ControllerManager manager = lifecycleManager;
        Iterator localIterator = manager.controllers.iterator();
        DownloadController r;
        while(localIterator.hasNext()){
            r = (DownloadController)localIterator.next();
            r.onDestroy();
        }

        SessionTracker t = SessionTracker.INSTANCE;
        t.state.update(-1);

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause(){
        // resumed is cleared before the controllers pause, so intents arriving from now on are
        // parked instead of navigated; each controller is told whether the activity is finishing.
        ControllerManager manager = lifecycleManager;
        boolean finishing = isFinishing();
        manager.resumed = false;
        Iterator localIterator = manager.controllers.iterator();
        while(localIterator.hasNext()){
            DownloadController r = (DownloadController)localIterator.next();
            r.onPause(finishing);

        }
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after restoration so its indicator matches the drawer's actual state.
        drawerToggle.syncState();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        String s = pendingTab;
        if(s == null)
            s = tabManager.currentTab != null ? tabManager.currentTab.tabName : null;

        bundle.putString(START_TAB, s);
        bundle.putParcelable(TAB_ARGS, pendingTabArgs);
        bundle.putParcelable(START_URI, pendingUri);

        FragmentTabNavigator tab = tabManager;
        bundle.putString("tabm_current", tab.currentTab != null ? tab.currentTab.tabName : null);
        bundle.putString("tabm_lastnontransient", tab.lastTab != null ? tab.lastTab.tabName : null);
    }

    /**
     * Both kinds of menu entry open the tab named "more." plus the entry key; for example, key
     * "news" opens tab "more.news".
     */
    public final class MoreMenuListener extends ContextHolderBase {

        public MoreMenuListener(Context context) {
            super(context);
        }

        @Override
        public final void openList(MenuEntry entry) {
            moreMenuCallback.launchTab("more." + entry.getKey());
        }

        @Override
        public final void openWebView(MenuEntry entry) {
            moreMenuCallback.launchTab("more." + entry.getKey());
        }

    }
}
