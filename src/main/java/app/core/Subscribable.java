/*
 * Single-method interface for sources that hand values of type T to an Outcome subscriber.
 */
package app.core;

public interface Subscribable<T> {
    void subscribe(Outcome<T> subscriber);
}
