/*
 * Holds the process-wide current StoredState in an AtomicReference, starting from
 * StoredState.Defaults.Initial.INSTANCE when the class is first initialised.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class StateRef {
    public static final AtomicReference<StoredState> currentState;

    static {
        StoredState.DEFAULTS.getClass();
        StoredState.Defaults.Initial initialState = StoredState.Defaults.Initial.INSTANCE;
        AtomicReference<StoredState> atomicReference = new AtomicReference(initialState);
        currentState = atomicReference;
    }
}
