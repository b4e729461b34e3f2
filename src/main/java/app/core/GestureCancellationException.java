/*
 * A cancellation exception that carries a kind code. The int constructor uses the reset message
 * for kind 1 and the mutation message for any other value, while the String constructor sets kind
 * 2. fillInStackTrace records no stack for kinds 0 and 1.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class GestureCancellationException extends CancellationException {
    public final int kind;

    public GestureCancellationException(int kind) {
        // kind is set before the super call so fillInStackTrace already sees it
        this.kind = kind;
        super(kind != 1 ? "Mutation interrupted" : "Pointer input was reset");
    }

    public GestureCancellationException(String str) {
        this.kind = 2;
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (kind) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 1:
                setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
