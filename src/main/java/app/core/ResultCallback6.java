/*
 * Callback with one path for failure, carrying a Throwable, and one for success without a value.
 */
package app.core;

public interface ResultCallback6 {
    void onFailure(Throwable error);

    void onSuccess();
}
