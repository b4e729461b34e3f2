/*
 * selectTab and navigate both resolve a Tab from tabs and then call showTab. showTab runs one
 * FragmentTransaction, updates currentTab and currentFragment, and reports through the abstract
 * onTabChanged and onIntent hooks that a subclass supplies. selectTab matches by tabName, while
 * navigate matches the first URI path segment through Tab.accepts. Callers must handle
 * TabNotFoundException, UnhandledUriException and InvalidTabFragmentException.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One fragment per tab lives in fragmentManager, tagged with the tab's tabName. Switching tabs
 * detaches the current fragment and adds or attaches the target. Tabs with content raise an intent
 * instead of showing a fragment.
 */
public abstract class FragmentTabNavigator {

    /**
     * The list order is the lookup order for both findTabByTag and navigate, so when several tabs
     * match, the earliest wins.
     */
    public final List<Tab> tabs;

    public final int containerId;

    public final FragmentManager fragmentManager;

    /**
     * This stays null until the first showTab call.
     */
    public Tab currentTab = null;

    /**
     * This can be null while currentTab is set, for example after a content tab; showTab then
     * finds the fragment again by the current tab's tag.
     */
    public TabRootFragment currentFragment = null;

    /**
     * This is updated only for tabs whose showTitle is false.
     */
    public Tab lastTab = null;

    public FragmentTabNavigator(ArrayList tabs, FragmentManager fragmentManager) {
        this.tabs = tabs;
        this.containerId = R.id.fragment_container;
        this.fragmentManager = fragmentManager;
    }

    public abstract void onTabChanged(Tab tab);

    public abstract void onIntent(Intent intent);

    /**
     * A null tag or one that matches no tabName throws TabNotFoundException.
     */
    public final TabRootFragment selectTab(Bundle outState, String s) throws TabNotFoundException, InvalidTabFragmentException {
        Tab tab = findTabByTag(s);
        if (tab == null) {
            throw new TabNotFoundException();
        }
        return showTab(tab, outState);
    }

    public final Tab findTabByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (Tab tab : this.tabs) {
            if (tag.equals(tab.tabName)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * The first non-empty segment of the path selects the tab. "/tickets/42" gives "tickets",
     * "//x" gives "x", and "/" or a null path gives "".
     */
    public final TabRootFragment navigate(Uri uri) throws UnhandledUriException, InvalidTabFragmentException {
        String uriPath = uri.getPath();
        String tabPath = "";
        if (uriPath != null) {
            for (String str : uriPath.split("/")) {
                if (str.length() > 0) {
                    tabPath = str;
                    break;
                }
            }
        }
        int size = this.tabs.size();
        for (int i = 0; i < size; i++) {
            Tab tab = this.tabs.get(i);
            if (tab.accepts(tabPath)) {
                TabRootFragment tracker = showTab(tab, null);
                // executePendingTransactions runs before onUriReceived so that a newly added or
                // attached fragment has been created.
                fragmentManager.executePendingTransactions();
                // A tab that accepts the path but yields no fragment, such as a content tab, has
                // already raised its intent, and the loop still tries the tabs after it.
                if (tracker != null) {
                    tracker.onUriReceived(uri, tabPath);
                    return tracker;
                }
            }
        }
        throw new UnhandledUriException("Uri not handled");
    }

    public final TabRootFragment showTab(Tab tab, Bundle outState) throws InvalidTabFragmentException {
        boolean isSameTab;
        Fragment fragmentForTab;
        TabRootFragment fragmentToHide;
        Tab tabToSelect = tab;

        String tag = tabToSelect.tabName;
        FragmentManager fm = fragmentManager;
        Fragment fr = fm.findFragmentByTag(tag);
        TabRootFragment fragment = null;
        // A fragment found under the tab's tag must be a TabFragment; anything else throws
        // InvalidTabFragmentException before any state changes.
        if (fr != null) {
            if (fr instanceof TabFragment) {
                fragment = (TabRootFragment) fr;
            } else {
                throw new InvalidTabFragmentException(MessageFormat.format("Invalid fragment for tab {0} ({1})", tag, fr.getClass().getName()));
            }
        }
        Tab tabToHide = this.currentTab;
        String currentTabTag = tabToHide != null ? tabToHide.tabName : null;
        // Reselecting a content tab never counts as the same tab, so its intent is raised again
        // each time.
        if (tag.equals(currentTabTag) && !tabToSelect.hasContent()) {
            isSameTab = true;
        } else {
            isSameTab = false;
        }
        // the selected fragment tab is already the current one
        if (isSameTab) {
            // This early return skips the transaction, onTabChanged and the lastTab update.
            return fragment;
        }

        // begin fragment transaction
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragmentToHide = this.currentFragment;
        if (fragmentToHide == null && (tabToHide = this.currentTab) != null) {
            String currentTag = tabToHide.tabName;

            FragmentManager childFragmentManager = fm;
            fragmentForTab = childFragmentManager.findFragmentByTag(currentTag);
            fragmentToHide = (TabRootFragment) fragmentForTab;
            this.currentFragment = (TabRootFragment) fragmentForTab;
        }

        // detach current fragment; it is attached again when its tab comes back
        if (fragmentToHide != null) {
            fragmentTransaction.detach(fragmentToHide);
        }

        // From here on, tabToHide holds the newly selected tab, not the old one.
        tabToHide = tabToSelect;
        this.currentTab = tabToSelect;
        if (tabToHide.hasContent()) {
            onIntent(tabToSelect.createIntent(outState));
        } else {
            // create & add new fragment for tab
            if (fragment == null) {
                fragment = tabToSelect.createPanel();
                fragmentTransaction.add(this.containerId, fragment, tag);
            } else {
                // attach fragment if it already exists
                fragmentTransaction.attach(fragment);
            }
        }
        fragmentTransaction.commit();
        // This is set even when it is null (a content tab), which is why the lookup above exists.
        this.currentFragment = fragment;

        if (outState != null && fragment != null) {
            // run the pending transaction immediately
            fm.executePendingTransactions();
            // hand the extras to the fragment
            fragment.onRestoreExtras(outState);
        }
        onTabChanged(tabToHide);
        if (!tabToHide.showTitle) {
            this.lastTab = tabToHide;
        }
        return fragment;
    }
}
