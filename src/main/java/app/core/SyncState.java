/*
 * Atomic started flag, initially false, and an atomic reference to the running coroutine Job,
 * initially null.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncState {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicReference<kotlinx.coroutines.Job> currentJob = new AtomicReference<>(null);
}
