/*
 * getErrors can return null. hasErrors is false both for a null list and for an empty one.
 */
package app.core;

import java.util.List;

public class ErrorContainer {
    private List<ValidationError> errors;

    public final List<ValidationError> getErrors() {
        return this.errors;
    }

    public final boolean hasErrors() {
        List<ValidationError> list = this.errors;
        return list != null && list.size() > 0;
    }
}
