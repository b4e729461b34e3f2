package de.rendavia.mobility.ticket.ui.common;

import app.core.Function0;
import app.core.Lambda;

/**
 * Always throws IllegalStateException when invoked. It is passed where a NavController provider is
 * required but none exists.
 */
final class NavControllerMissing extends Lambda implements Function0 {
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
