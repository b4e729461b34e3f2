/*
 * Base rule over exactly one form field. apply reads that field's value from the form state, asks
 * the subclass's createOutput for a label and stores the label in the collector under the same
 * field.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class SingleInputOperator implements FieldValidator.FieldRule {
    public final List<FormField> inputs;

    public SingleInputOperator(FormField singleIdentifier) {
        // singletonList fixes the rule at one field, so apply's get(0) always finds it.
        this.inputs = Collections.singletonList(singleIdentifier);
    }

    public abstract LabelProvider createOutput(FormField singleIdentifier, TextValue value);

    @Override
    public Iterable<FormField> getFields() {
        return this.inputs;
    }

    @Override
    public void apply(FormState source, ErrorCollector sink) {
        FormField singleIdentifier = this.inputs.get(0);
        LabelProvider result = createOutput(singleIdentifier, source.getValue(singleIdentifier));
        sink.put(singleIdentifier, result);
    }
}
