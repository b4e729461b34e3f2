/*
 * Both call and finalize throw null, which raises a NullPointerException.
 */
package app.core;

import java.util.concurrent.Callable;

class UnsupportedCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
