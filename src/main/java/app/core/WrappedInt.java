/*
 * Wraps a single immutable int as a value-type object.
 */
package app.core;

public final class WrappedInt extends ValueTypes.Value {
    public final int value;

    public WrappedInt(int value) {
        this.value = value;
    }
}
