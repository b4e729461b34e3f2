package app.core;

/**
 * Single-method callback taking one value of type T and returning nothing.
 */
public interface ValueCallback3<T> {
    void accept(T obj);
}
