/*
 * Reacts to an Integer received through accept by calling l(false) on the held FragmentManager.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public final class BackStackPopListener implements ConfigChannel {
    public final FragmentManager fragmentManager;

    public BackStackPopListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        // Only the value 80, and only while M() returns true, triggers the call; other values do
        // nothing.
        if (fragmentManager.M() && num.intValue() == 80) {
            fragmentManager.l(false);
        }
    }
}
