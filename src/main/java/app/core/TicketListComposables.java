package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Built once at class load, so every caller shares these three lambda instances instead of
 * allocating new ones on each use.
 */
public final class TicketListComposables {
    public static final TicketListComposables INSTANCE = new TicketListComposables();

    public static final ComposableLambda activeStatusSection;

    public static final ComposableLambda pastStatusSection;

    public static final ComposableLambda ticketListSection;

    static {
        activeStatusSection = ComposeLambdaKt.composableLambda(277720195, ActiveStatusItemContent.INSTANCE, false);
        pastStatusSection = ComposeLambdaKt.composableLambda(-1454041606, PastStatusItemContent.INSTANCE, false);
        ticketListSection = ComposeLambdaKt.composableLambda(-1720396309, TicketListContent.INSTANCE, false);
    }
}
