/*
 * Holds a volatile int flag and a volatile Object slot; loading the class builds an atomic field
 * updater for that slot.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ClosingChannelState {
    private volatile int closed;

    static {
        AtomicReferenceFieldUpdater.newUpdater(ClosingChannelState.class, Object.class, "_closeWaitJob");
    }

    private volatile Object _closeWaitJob;
}
