/*
 * Callable whose call never returns, because throw null raises NullPointerException.
 */
package app.core;

import java.util.concurrent.Callable;

class ThrowingCallable implements Callable {
    ThrowingCallable() {
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}
