/*
 * A tariff argument exception that carries a message.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class InvalidArgumentException extends TariffArgumentException {
    public InvalidArgumentException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * This overload skips the null check on the message, and its int argument is ignored.
     */
    public InvalidArgumentException(String str, int i) {
        super(str);
    }
}
