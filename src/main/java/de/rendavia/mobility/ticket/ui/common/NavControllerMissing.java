/*
 * Singleton zero-argument function whose every invocation throws an IllegalStateException saying
 * no NavController is available.
 */
package de.rendavia.mobility.ticket.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NavControllerMissing extends Lambda implements Function0 {
    /**
     * Shared instance, created once in the static initializer.
     */
    public static final NavControllerMissing INSTANCE;

    @Override
    public final Object invoke() {
        throw new IllegalStateException("NavController not available".toString());
    }

    public NavControllerMissing() {
        super(0);
    }

    static {
        INSTANCE = new NavControllerMissing();
    }
}
