package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Operator with exactly one input. It writes its output under the same identifier it reads.
 */
public abstract class SingleInputOperator implements DataPipeline.Operator {
    public final List<Identifier> inputs;

    public SingleInputOperator(Identifier singleIdentifier) {
        // The singleton list cannot grow, so get(0) in process always finds the identifier.
        this.inputs = Collections.singletonList(singleIdentifier);
    }

    public abstract LabelProvider createOutput(Identifier singleIdentifier, TextValue value);

    @Override
    public Iterable<Identifier> getInputs() {
        return this.inputs;
    }

    @Override
    public void process(ValueSource source, ValueSink sink) {
        Identifier singleIdentifier = this.inputs.get(0);
        LabelProvider result = createOutput(singleIdentifier, source.get(singleIdentifier));
        // Stored under the input's own identifier, not a new key.
        sink.put(singleIdentifier, result);
    }
}
