/*
 * Unchecked exception that carries a collection of validation errors and has no message or cause
 * of its own.
 */
package de.rendavia.mobility.core.ui;

import app.core.ValidationError2;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class InputErrorException extends RuntimeException {

    public final Collection<ValidationError2> inputErrors;

    public InputErrorException(Collection<ValidationError2> inputErrors) {
        super(null, null);
        // A null collection is rejected at construction, so inputErrors is never null afterwards.
        Intrinsics.checkNotNullParameter(inputErrors, "inputErrors");
        this.inputErrors = inputErrors;
    }

    // Not usable: always fails
    public InputErrorException() {
        super();
        throw null;
    }
}
