/*
 * Completion listener that logs each error and each completion at verbose level through Timber. It
 * then passes the event on only when delegate is non-null.
 */
package app.core;


import timber.log.Timber;
public class LoggingObserver implements CompletionListener {
    public final CompletionListener delegate = null;

    @Override
    public final void onError(Throwable th) {
        Timber.Forest.v(th);
        CompletionListener completionListener = this.delegate;
        if (completionListener != null) {
            completionListener.onError(th);
        }
    }

    @Override
    public final void onComplete() {
        Timber.Forest.v("onSuccess callback was invoked", new Object[0]);
        CompletionListener completionListener = this.delegate;
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }
}
