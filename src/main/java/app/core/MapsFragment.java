package app.core;

import androidx.fragment.app.Fragment;

/**
 * Root of the "maps" tab: it starts with the list of network maps, from which a downloaded map
 * opens as a tab of this one.
 */
public class MapsFragment extends TabRootFragment {

    @Override
    public final Fragment createRootFragment() {
        return new MapListFragment();
    }
}
