/*
 * Callable whose call always ends in a NullPointerException from throw null.
 */
package app.core;

import java.util.concurrent.Callable;

class FailingCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}
