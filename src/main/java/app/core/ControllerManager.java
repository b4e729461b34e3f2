/*
 * Coordinates startup of the main tab screen. It waits until every DownloadController in its list
 * reports enabled, then, once the host has resumed, finishes initialization a single time. Both
 * finished downloads and direct calls lead into refreshState. That method releases the activity's
 * lifecycle controllers, shows an update notes dialog once per version code, and then either swaps
 * the start screen for the tab drawer or reports a missing configuration. The host is cast to
 * MainTabActivity, and the initialized flag makes later calls do nothing.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Scanner;

public final class ControllerManager implements DownloadController.Listener {
    /**
     * Must be a MainTabActivity by the time refreshState reaches its startup branch; the empty
     * Host interface requires no methods of it.
     */
    public Host host;
    /**
     * Raw list of DownloadController instances; startup waits until each one's isEnabled returns
     * true, and an empty list never blocks it.
     */
    public ArrayList controllers;
    /**
     * Set at the end of the startup branch in both the configured and the no-config outcome, so
     * that branch never runs twice.
     */
    public boolean initialized;
    /**
     * Must be true for startup to proceed; refreshState reads it but never sets it.
     */
    public boolean resumed;
    public boolean stopped;

    public interface Host {
    }

    /**
     * A controller finished its work: startup may be complete now.
     */
    @Override
    public final void onDownloadFinished() {
        // Each finished download rechecks all controllers, so startup can proceed once the last of
        // them reports enabled.
        refreshState();
    }

    /**
     * Returns early while any pending DownloadController is not enabled. The rest runs at most
     * once, after resumed is set.
     */
    public final void refreshState() {
        Iterator taskIterator = controllers.iterator();
        while (taskIterator.hasNext()) {
            if (!((DownloadController) taskIterator.next()).isEnabled()) {
                return;
            }
        }

        if (resumed && !initialized) {
            final MainTabActivity mainTabActivity = (MainTabActivity) host;

            // Releases every controller held by the activity's lifecycle manager before any dialog
            // or tab setup.
            Iterator downloadIterator = ((Collection) mainTabActivity.lifecycleManager.controllers).iterator();
            while (downloadIterator.hasNext()) {
                ((DownloadController) downloadIterator.next()).release();
            }

            // Display update information screen if the application is executed for the
            // first time after an update
            PackageInfo packageInfo = null;
            int version = 0;
            try {
                packageInfo = mainTabActivity.getPackageManager().getPackageInfo(mainTabActivity.getPackageName(), 0);
                version = packageInfo.versionCode;
            } catch (final PackageManager.NameNotFoundException e1) {
                // If the package lookup fails, version stays 0. On a first run with nothing
                // stored, that matches the default of 0 and the update screen is skipped.
                e1.printStackTrace();
            }
            int lastShown = AppPreferences.getInstance().prefs.getInt("pref_update_screen", 0);
            if (lastShown != version) {
                // The resource name is built from the version code, so versionCode 42 looks up raw
                // resource updateinfo_42; a result of 0 means no notes exist for this version.
                String resource = "updateinfo_" + version;
                final int res = ResourceLookup.getResourceId(mainTabActivity.getResources(), resource, "raw");

                if (res != 0) {
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainTabActivity);
                    LayoutInflater inflater = (LayoutInflater) mainTabActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View layout = inflater.inflate(R.layout.dialog_update_info, null);
                    builder.setView(layout);
                    builder.setPositiveButton(R.string.ok, new DismissOnClickListener());
                    final androidx.appcompat.app.AlertDialog alert = builder.create();
                    alert.show();
                    WebView webView = (WebView) alert.findViewById(R.id.webView);

                    final Resources resources = mainTabActivity.getResources();
                    resource = "updateinfo_" + version;
                    // The id is looked up again with the same name, so it is the same resource as
                    // res.
                    final InputStream inputStream = resources.openRawResource(ResourceLookup.getResourceId(resources, resource, "raw"));
                    String content = "";
                    try {
                        final Scanner scanner = new Scanner(inputStream);
                        // The \A delimiter matches only at the start of input, so the first token
                        // is the whole stream. An empty stream has no token and throws
                        // NoSuchElementException, which leaves the content empty.
                        content = scanner.useDelimiter("\\A").next();
                    } catch (final NoSuchElementException e) {
                        content = "";
                    } finally {
                        try {
                            inputStream.close();
                        } catch (final Exception e) {
                            // closing failures are ignored
                        }
                    }

                    // The text is rendered as HTML with an empty base URL.
                    webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                }

                // Store the current versionCode to not show the update info every time
                final SharedPreferences.Editor editor = AppPreferences.getInstance().prefs.edit();
                // The version is recorded even when no notes resource exists, so the lookup and
                // dialog happen at most once per version code; commit writes synchronously.
                editor.putInt("pref_update_screen", version);
                editor.commit();
            }

            if (AppConfig2.getInstance().config != null) {
                // Check if we already initialized tabs.
                if (mainTabActivity.startScreenView == null) {
                    // startScreenView is set to null further down, so finding it already null
                    // means tab setup has run before.
                    throw new IllegalStateException("tabs are already initialized");
                }

                // Unlocks the drawer and removes the start screen. Its image is cleared and the
                // reference dropped, so a repeat run trips the guard above.
                mainTabActivity.drawerLayout.setDrawerLockMode(0); // unlocked
                mainTabActivity.startScreenView.setVisibility(View.GONE);
                mainTabActivity.startScreenView.setImageResource(0); // release Drawable image resource
                ((ViewGroup) mainTabActivity.startScreenView.getParent()).removeView(mainTabActivity.startScreenView);
                mainTabActivity.startScreenView = null;
                mainTabActivity.drawerListView.setAdapter(mainTabActivity.tabListAdapter);
                mainTabActivity.drawerListView.setOnItemClickListener(new TabItemClickListener(mainTabActivity));

                String pendingTab = mainTabActivity.pendingTab;
                Bundle pendingTabArgs = mainTabActivity.pendingTabArgs;
                Uri pendingUri = mainTabActivity.pendingUri;
                // Pending targets are cleared before navigating, so each is consumed once even if
                // navigation fails.
                mainTabActivity.pendingTab = null;
                mainTabActivity.pendingTabArgs = null;
                mainTabActivity.pendingUri = null;

                mainTabActivity.initialized = true;

                boolean tabHasBeenSelected = false;

                // The tab is chosen in fallback order: the pending URI, then the pending tab name
                // with its arguments, then the timetable tab. Each failure is logged and the next
                // option is tried.
                if (pendingUri != null) {
                    try {
                        // Set the tab specified in the URL
                        mainTabActivity.tabManager.navigate(pendingUri);
                        tabHasBeenSelected = true;
                    } catch (final TabNavigationException e) {
                        Log.e("MainTabActivity", "tab not shown", e);
                    }
                }

                if (!tabHasBeenSelected && pendingTab != null) {
                    try {
                        mainTabActivity.tabManager.selectTab(pendingTabArgs, pendingTab);
                        tabHasBeenSelected = true;
                    } catch (final TabNavigationException e) {
                        Log.e("MainTabActivity", "tab not shown", e);
                        // fall through
                    }
                }

                if (!tabHasBeenSelected) {
                    try {
                        mainTabActivity.tabManager.selectTab(null, "timetable");
                        tabHasBeenSelected = true;
                    } catch (final TabNavigationException e) {
                        Log.e("MainTabActivity", "tab not shown", e);
                    }
                }

                // The options menu, drawer toggle and tab items are refreshed only after a tab has
                // been chosen.
                mainTabActivity.invalidateOptionsMenu();

                mainTabActivity.drawerToggle.syncState();

                mainTabActivity.refreshTabItems();
            } else {
                // Without configuration the tabs are never set up; a dialog explains this and
                // hands cancel handling to MainTabCancelListener.
                new AlertDialog.Builder(mainTabActivity).setTitle(R.string.LoadingView_manifest_noconfig_title).setMessage(R.string.LoadingView_manifest_noconfig_text).setNegativeButton(R.string.cancel, new CancelOnClickListener()).setOnCancelListener(new MainTabCancelListener(mainTabActivity)).show();
            }

            initialized = true;
        }
    }
}
