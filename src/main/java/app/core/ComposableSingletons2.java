package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

    public static final ComposableLambda ticketCardLambda = LambdaFactory.composableLambda(249506649, TicketCardPreview.INSTANCE, false);
}
