package app.core;

/**
 * A readable value that can also be set; isEquivalent compares an old and a new value.
 */
public interface MutableValue<T> extends ValueState<T>, Mailbox<T> {

    boolean isEquivalent(T oldValue, T newValue);

    void setValue(T value);

}
