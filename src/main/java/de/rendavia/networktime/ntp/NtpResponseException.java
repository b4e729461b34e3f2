/*
 * Unchecked exception that carries a message. The one-argument constructor null-checks the message
 * after passing it up, while the two-argument one ignores its int and skips that check.
 */
package de.rendavia.networktime.ntp;

import kotlin.jvm.internal.Intrinsics;

public final class NtpResponseException extends RuntimeException {
    public NtpResponseException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public NtpResponseException(String message, int defaultsMask) {
        super(message);
    }
}
