/*
 * Receiver of values of type T that can also create MulticastSubject subscriptions.
 */
package app.core;

public interface ValueSink<T> {
   void accept(T value);

   MulticastSubject createSubscription();
}
