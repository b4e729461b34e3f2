package app.core;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Joins SizedQueue and Disposable into one type without adding members.
 */
public interface SelectableItems<T> extends SizedQueue<T>, Disposable {
}
