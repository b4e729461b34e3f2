/*
 * Unchecked exception holding the non-null list of error responses passed in; a null list throws
 * in the constructor.
 */
package de.rendavia.mobileapi.exception;

import app.core.ErrorResponseDto;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServiceNotAvailableException
        extends RuntimeException {
    public final List<ErrorResponseDto> errors;

    public ServiceNotAvailableException(List<ErrorResponseDto> errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.errors = errors;
    }
}
