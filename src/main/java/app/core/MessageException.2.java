/*
 * Application exception requiring a non-null message, with an optional unchecked cause.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends AppException {
    public MessageException(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        super(message, th);
    }
}
