package app.core;

/**
 * get returns the provided value; T is the type callers declare, e.g. ValueProvider<Context>.
 */
public interface ValueProvider<T> {

    T get();
}
