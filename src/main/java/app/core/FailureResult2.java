/*
 * Failure state of a ResultState holding its exception; a null exception is rejected at
 * construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult2<T> extends ResultState<T> {
    public final Throwable exception;

    public FailureResult2(Throwable finalException) {
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }
}
