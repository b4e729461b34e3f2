package de.rendavia.mobility.core.ui;

import app.core.InputError;
import app.core.Intrinsics;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class InputErrorException extends RuntimeException {

    public final Collection<InputError> inputErrors;

    public InputErrorException(Collection<InputError> inputErrors) {
        // Neither message nor cause is set; the errors are carried in inputErrors.
        super(null, null);
        // A null collection is rejected before it is stored.
        Intrinsics.checkNotNullParameter(inputErrors, "inputErrors");
        this.inputErrors = inputErrors;
    }

    // Not usable: always fails
    public InputErrorException() {
        super();
        throw null;
    }
}
