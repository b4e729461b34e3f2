package app.core;

import java.util.concurrent.Callable;

/**
 * Neither method completes normally; each one always throws.
 */
class ThrowingCallable3 implements Callable {

    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
