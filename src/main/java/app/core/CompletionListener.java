/*
 * Extends CheckInCallback with one call for success and one that receives the failure's Throwable.
 */
package app.core;

public interface CompletionListener extends CheckInCallback {
    void onComplete();
    void onError(Throwable t);
}
