package app.core;

/**
 * Signals the end of a completable source: at most one of complete or tryError reaches the
 * observer.
 */
public interface CompletionEmitter {
    void complete();

    /**
     * Returns false when the source has already terminated or was disposed.
     */
    boolean tryError(Throwable error);
}
