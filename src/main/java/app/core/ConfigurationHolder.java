/*
 * Pairs a register operation with an unregister operation. The nested Builder is a plain set of
 * mutable fields: two remote operations, a listener reference and a count.
 */
package app.core;

public final class ConfigurationHolder<A extends ValueType.Client, L> {

    public final RegisterOperation<A, L> target;
    public final UnregisterOperation source;

    public ConfigurationHolder(RegisterOperationImpl register, UnregisterOperationImpl unregister) {
        this.target = register;
        this.source = unregister;
    }

    public static final class Builder<A extends ValueType.Client, L> {
        public RemoteOperation primary;
        public RemoteOperation secondary;
        public ListenerReference listener;
        public int count;
    }
}
