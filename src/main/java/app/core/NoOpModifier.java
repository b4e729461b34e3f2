/*
 * Operator whose output is EmptyLabelProvider.INSTANCE for every input and context; the superclass
 * receives null.
 */
package app.core;

public class NoOpModifier extends SingleInputOperator {

    @Override
    public final LabelProvider createOutput(OperatorInput input, OperatorContext context) {
        return EmptyLabelProvider.INSTANCE;
    }

    protected NoOpModifier() {
        super(null);
    }
}
