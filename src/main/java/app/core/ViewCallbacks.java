package app.core;

/**
 * Hears the states of the ticket sync work (see WorkStatusListener); each callback defaults to
 * doing nothing.
 */
public interface ViewCallbacks {
    default void onStart() {}

    default void onStop() {}

    default void onPause() {}

    default void onDestroy() {}

    default void onFinished() {}

    default void onHostAttached(HttpResponseStatus status) {}
}
