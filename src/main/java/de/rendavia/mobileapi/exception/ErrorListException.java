/*
 * Unchecked exception holding the non-null list of error responses passed in, stored by reference
 * without a copy.
 */
package de.rendavia.mobileapi.exception;

import app.core.ErrorResponseDto;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ErrorListException extends RuntimeException {
    public final List<ErrorResponseDto> errors;

    public ErrorListException(List<ErrorResponseDto> errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.errors = errors;
    }
}
