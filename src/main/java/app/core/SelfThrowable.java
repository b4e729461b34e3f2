package app.core;

/**
 * A Throwable type that can create a copy of itself, typed as its own class through the recursive
 * bound.
 */
public interface SelfThrowable<T extends Throwable & SelfThrowable<T>> {
   T createCopy();
}
