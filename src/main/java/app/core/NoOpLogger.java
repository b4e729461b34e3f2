/*
 * SyncCallback that discards every call after checking its required string argument. A null url,
 * message or reason throws, while null level and tag arguments are accepted.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogger implements SyncCallback {

    @Override
    public final void status(int i, String url) {
        // The status code is ignored; only url is checked.
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public final void session(LogLevel logLevel, String str, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void pushState(LogLevel logLevel, String str, String message, int i) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void error(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
