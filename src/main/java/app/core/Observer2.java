package app.core;

/**
 * Single-method callback that receives a value of its type argument.
 */
public interface Observer2<T> {
    public void onChanged(T event);
}
