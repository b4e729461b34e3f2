/*
 * Callable that never returns: both call and finalize throw a NullPointerException.
 */
package app.core;

import java.util.concurrent.Callable;

class NullCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
