package app.core;

import androidx.fragment.app.Fragment;

/**
 * Holds the fragments of the tabs: MainTabActivity holds the root fragment of each tab, a
 * TabRootFragment holds the pages opened in its tab. A fragment reaches its holder as
 * AbstractTabFragment.tabHost.
 */
public interface ChildFragmentHost {

    /**
     * Shows the fragment under the tag; returns the id of the committed transaction.
     */
    int showAsTab(Fragment fragment, String tag);

    /**
     * A held fragment reports its new title; null means its default title.
     */
    void onChildTitleChanged(TabFragment fragment, CharSequence title);

    /**
     * One handler at a time gets the back press first; setting one replaces the one before.
     */
    void setBackPressHandler(BackPressHandler handler);

    void removeBackPressHandler(BackPressHandler handler);

    interface BackPressHandler {
        /**
         * @return true when the back press was handled
         */
        boolean handleBackPress();
    }
}
