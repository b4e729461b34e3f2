/*
 * Receives MultiWindowModeInfo values and forwards the multi-window flag to the fragment manager.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public final class FragmentResultConsumer implements ConfigChannel {
    public final FragmentManager fragmentManager;

    public FragmentResultConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of any other type throws ClassCastException.
        MultiWindowModeInfo info = (MultiWindowModeInfo) obj;
        FragmentManager fragmentManager2 = this.fragmentManager;
        // The flag is passed to m only when M() returns true, and false goes as the second
        // argument.
        if (fragmentManager2.M()) {
            fragmentManager2.m(info.isInMultiWindowMode, false);
        }
    }
}
