/*
 * A condition value that always reports itself as true and returns Boolean.TRUE, whatever value
 * the spec held.
 */
package app.core;

public class AlwaysTrueValue extends ConditionValue {
    public AlwaysTrueValue(ValueSpec spec) {
        super();
        this.value = spec.value;
    }

    @Override
    public final Object getValue() {
        return Boolean.TRUE;
    }

    @Override
    public boolean isAlwaysTrue() {
        return true;
    }

    public AlwaysTrueValue() {
    }
}
