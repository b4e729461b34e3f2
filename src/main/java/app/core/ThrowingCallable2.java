/*
 * Callable whose call always raises NullPointerException through throw null.
 */
package app.core;

import java.util.concurrent.Callable;

class ThrowingCallable2 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
