/*
 * Screen whose fragment is a new SettingsFragment with fragmentTag stored in its arguments under
 * GROUPS_KEY.
 */
package app.core;

import androidx.fragment.app.Fragment;

public final class FragmentScreenFactory extends BaseScreen {
    public final String fragmentTag;

    public FragmentScreenFactory(android.content.Context screenContext, String titleKey, String fragmentTag, AbstractTabFragment screenOptions) {
        super(screenContext, screenOptions, titleKey);
        this.fragmentTag = fragmentTag;
    }

    @Override
    public final Fragment createFragment() {
        // A fresh fragment is built on each call, so no fragment instance is shared between calls.
        AbstractTabFragment settingsFragment = new SettingsFragment();
        settingsFragment.getArgumentsOrCreate().putString(SettingsFragment.GROUPS_KEY, this.fragmentTag);
        return settingsFragment;
    }
}
