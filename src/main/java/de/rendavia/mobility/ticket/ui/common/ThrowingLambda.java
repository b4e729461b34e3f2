/*
 * Zero-argument function whose invoke always throws a NullPointerException, because Java throws
 * that when a null reference is thrown.
 */
package de.rendavia.mobility.ticket.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThrowingLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        throw null;
    }

    protected ThrowingLambda() {
        super(0);
    }
}
