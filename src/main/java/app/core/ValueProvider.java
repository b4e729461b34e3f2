package app.core;

/**
 * get returns an untyped Object. Callers cast the result to the type they expect.
 */
public interface ValueProvider extends Disposable {

    Object get();
}
