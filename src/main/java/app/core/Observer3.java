/*
 * Callback contract for a push-based stream: subscription handle, items, error and completion.
 */
package app.core;

public interface Observer3<T> {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(SubscriptionHandle subscription);

    void onNext(T t);
}
