/*
 * Both call and finalize throw null, which Java raises as NullPointerException.
 */
package app.core;

import java.util.concurrent.Callable;

class StubCallable implements Callable<java.lang.Object> {
    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
