/*
 * Holds three composable lambdas created once when the class loads: the active and past status
 * headers and a ticket list preview. Each wraps the singleton content instance under a fixed key,
 * with tracking set to false.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TicketListComposables {
    public static final TicketListComposables INSTANCE = new TicketListComposables();

    public static final ComposableLambda activeStatusSection;

    public static final ComposableLambda pastStatusSection;

    public static final ComposableLambda ticketListSection;

    static {
        activeStatusSection = ComposableLambdaKt.composableLambdaInstance(277720195, false, ActiveStatusItemContent.INSTANCE);
        pastStatusSection = ComposableLambdaKt.composableLambdaInstance(-1454041606, false, PastStatusItemContent.INSTANCE);
        ticketListSection = ComposableLambdaKt.composableLambdaInstance(-1720396309, false, TicketListContent.INSTANCE);
    }
}
