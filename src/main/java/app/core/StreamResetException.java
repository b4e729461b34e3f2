package app.core;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * IOException that keeps its ErrorCode in a public field, with a message made by Intrinsics.k from
 * that code and a fixed prefix.
 */
public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super(Intrinsics.k(errorCode, "stream was reset: "));
        this.errorCode = errorCode;
    }
}
