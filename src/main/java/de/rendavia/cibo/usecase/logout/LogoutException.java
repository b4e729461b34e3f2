/*
 * Unchecked exception that carries a required LogoutError for handlers to inspect; a null error
 * throws in the constructor.
 */
package de.rendavia.cibo.usecase.logout;

import kotlin.jvm.internal.Intrinsics;
import app.core.LogoutError;

public final class LogoutException
        extends RuntimeException {
    public final LogoutError error;

    public LogoutException(LogoutError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }
}
