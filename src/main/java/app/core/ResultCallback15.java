package app.core;

/**
 * Receives a disposable on subscribe, and is told of completion or an error.
 */
public interface ResultCallback15 {
    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Disposable2 disposable2);
}
