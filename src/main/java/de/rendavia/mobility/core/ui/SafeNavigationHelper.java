/*
 * Allows at most one successful tryStartNavigation per started period of a lifecycle owner. The
 * helper observes the owner from construction on. The first call claims the flag, and each onStart
 * clears it again.
 */
package de.rendavia.mobility.core.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class SafeNavigationHelper implements DefaultLifecycleObserver {
    /**
     * Atomic, so two callers racing to navigate cannot both see false and both proceed.
     */
    public final AtomicBoolean navigationPending = new AtomicBoolean(false);

    public SafeNavigationHelper(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    // True only for the first call since the owner was last started
    public final boolean tryStartNavigation() {
        return navigationPending.compareAndSet(false, true);
    }

    /**
     * Resetting on start opens navigation again each time the owner is started.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        navigationPending.set(false);
    }
}
