package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * A page of a tab (AbstractTabFragment and its subclasses), as its ChildFragmentHost sees it.
 */
public interface TabFragment {

    CharSequence getTitleText();

    CharSequence getTitle();

    Fragment getFragment();

    /**
     * Adds this page to the transaction under the tag.
     */
    void addToTransaction(FragmentTransaction transaction, String tag);

    int showAsTab(Fragment tab, String tag);

    int showAsTabOf(Fragment receiver);

    void setTabHost(ChildFragmentHost host);
}
