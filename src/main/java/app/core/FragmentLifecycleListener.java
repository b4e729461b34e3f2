/*
 * Callbacks for a fragment attach and a fragment detach, plus a dispose hook.
 */
package app.core;

import androidx.fragment.app.FragmentManager$c;

public interface FragmentLifecycleListener {
    void onDispose();

    void onFragmentAttached(FragmentManager$c callbacks);

    void onFragmentDetached(FragmentManager$c callbacks);
}
