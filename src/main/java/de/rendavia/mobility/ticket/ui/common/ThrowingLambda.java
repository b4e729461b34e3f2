package de.rendavia.mobility.ticket.ui.common;

import app.core.Function0;
import app.core.Lambda;

public final class ThrowingLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // Throwing null raises a NullPointerException, so every call fails.
        throw null;
    }

    protected ThrowingLambda() {
        super(0);
    }
}
