package app.core;

/**
 * Joins SizedQueue and Disposable2 into one type without adding members.
 */
public interface SelectableItems<T> extends SizedQueue<T>, Disposable2 {
}
