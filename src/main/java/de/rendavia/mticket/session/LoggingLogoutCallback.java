/*
 * Implements LogoutCallback by logging only: completion at info level, and failure together with
 * its stack trace.
 */
package de.rendavia.mticket.session;

import androidx.annotation.NonNull;

import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.common.LogCat;

public class LoggingLogoutCallback implements LogoutCallback {

    private static final String TAG = LoggingLogoutCallback.class.getSimpleName();

    @Override
    public void onLogoutComplete() {
        LogCat.i(TAG, "logoutCurrentUser: logout complete");
    }

    @Override
    public void onLogoutError(@NonNull Throwable error) {
        LogCat.stackTrace(TAG, "logoutCurrentUser: logout failed", error);
    }
}
