package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment transaction that FragmentNavigator postponed while its screen was paused. The host
 * runs it in resumePendingFragment: type 0 shows the fragment, 1 pops to the tag, 2 pops to the
 * first back stack entry.
 */
public final class PendingTransaction {
    public final Fragment fragment;
    public final boolean addToBackStack;
    public final String tag;
    public final Bundle arguments;
    public final int type;

    public PendingTransaction(Fragment fragment, boolean addToBackStack, String tag, Bundle arguments, int type) {
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
        this.tag = tag;
        this.arguments = arguments;
        this.type = type;
    }
}
