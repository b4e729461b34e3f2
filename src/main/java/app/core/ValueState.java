package app.core;

/**
 * An observable value whose current value is read with getValue.
 */
public interface ValueState<T> extends ObservableValue<T> {

    public T getValue();
}
