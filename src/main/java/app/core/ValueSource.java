package app.core;

/**
 * A source of one value or an error, delivered to the observer given to subscribe.
 */
public interface ValueSource<T> {
    void subscribe(ResultCallback17<? super T> observer);
}
