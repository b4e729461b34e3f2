/*
 * Single-method callback that receives a Throwable; usable as a lambda target.
 */
package app.core;

public interface ErrorCallback {
    void onError(Throwable error);
}
