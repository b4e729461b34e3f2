/*
 * A validation rule that flags a single field with a fixed message: apply never reads the form
 * state, and getFields names only that one field.
 */
package app.core;

import java.util.Collections;

public final class FieldError implements FieldValidator.FieldRule {
    public final FormField field;
    public final LabelProvider message;

    public FieldError(FormField field, LabelProvider message) {
        this.field = field;
        this.message = message;
    }

    @Override
    public final void apply(FormState formState, ErrorCollector errorCollector) {
        errorCollector.put(field, message);
    }

    @Override
    public final Iterable<FormField> getFields() {
        return Collections.singletonList(field);
    }
}
