/*
 * Callback with one method, receiving a BaseFavorite on each onEvent call.
 */
package app.core;

public interface ResultListener5 {
    void onEvent(BaseFavorite favorite);
}
