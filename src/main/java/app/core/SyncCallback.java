/*
 * Callback contract for a sync flow: a continuation-taking fetchSession with two strings, plus
 * error, start, update and status notifications.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SyncCallback {
    Object fetchSession(String first, String second, kotlin.coroutines.Continuation continuation);

    void onError(String message);

    void onSessionStarted(LogLevel logLevel, String tag, String message);

    void onSessionUpdated(LogLevel logLevel, String tag, String message, int value);

    void onStatus(int code, String message);
}
