/*
 * Tab root whose starting fragment is always a new SurroundingsFragment.
 */
package app.core;

import androidx.fragment.app.Fragment;

public class TabFragmentHost extends TabRootFragment {
    @Override
    public final Fragment createRootFragment() {
        return new SurroundingsFragment();
    }
}
