package app.core;

import androidx.fragment.app.Fragment;

/**
 * Root of the "settings" tab: it starts with the settings list (SettingsFragment), whose groups
 * open as tabs of this one.
 */
public class SettingsTabFragment extends TabRootFragment {

    @Override
    public final Fragment createRootFragment() {
        return new SettingsFragment();
    }
}
