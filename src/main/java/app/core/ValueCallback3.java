package app.core;

import androidx.lifecycle.Observer;

/**
 * Single-method callback taking one value of type T and returning nothing. It is what the
 * fragments pass to LiveData.observe, so a LiveData change arrives as accept.
 */
public interface ValueCallback3<T> extends Observer<T> {
    void accept(T obj);

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
