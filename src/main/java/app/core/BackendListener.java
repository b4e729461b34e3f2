package app.core;

/**
 * Told on the main thread how a backend change ended.
 */
public interface BackendListener {

    void onBackendChanged();

    void onBackendChangeFailed(Throwable throwable);
}
