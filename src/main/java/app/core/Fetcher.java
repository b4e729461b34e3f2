package app.core;

import kotlin.coroutines.Continuation;

/**
 * Interface des Fetchers.
 */
public interface Fetcher {
    /**
     * The result is delivered through the continuation.
     */
    Object fetch( Continuation<? super EmptyBase> cc);

    /**
     * Erzeugt zu den uebergebenen Daten und Optionen einen {@link Fetcher}.
     */
    interface Factory<T> {
        Fetcher create(Object data, ImageRequestConfig2 options);
    }
}
