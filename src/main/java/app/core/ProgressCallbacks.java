/*
 * Declares callbacks for an operation's start, completion and cancellation.
 */
package app.core;

public interface ProgressCallbacks {
    void onCancelled();

    void onCompleted();

    void onStarted();
}
