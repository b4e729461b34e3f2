package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared ComposableLambda per UI piece, each built once in the static initializer and
 * reused by the card bodies.
 */
public final class TicketComposables {
    public static final TicketComposables instance;
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda psLabel;
    public static final ComposableLambda validUntilText;
    public static final ComposableLambda mobileTicketCard;
    public static final ComposableLambda psLabelAlt;
    public static final ComposableLambda validUntilAlt;
    public static final ComposableLambda ticketCardAlt;
    public static final ComposableLambda psLabel2;
    public static final ComposableLambda validUntilText2;
    public static final ComposableLambda ticketCardHamburg;
    public static final ComposableLambda errorIcon;
    public static final ComposableLambda validUntilSubtitle;
    public static final ComposableLambda ticketCardTitle;
    public static final ComposableLambda mobileIcon;
    public static final ComposableLambda transferNotice;
    public static final ComposableLambda ticketCardSecondary;
    public static final ComposableLambda psTextLabel;
    public static final ComposableLambda ticketIcon;

    static {
        // Each entry pairs a fixed integer key with a singleton body and false; all keys here
        // differ, so reusing one would give two entries the same key.
        instance = new TicketComposables();
        emptyContent = ComposableLambdas.composableLambda(-1414458681, EmptyContent.instance, false);
        psLabel = ComposableLambdas.composableLambda(-682959536, PsLabel.instance, false);
        validUntilText = ComposableLambdas.composableLambda(797829602, ValidUntilText.instance, false);
        mobileTicketCard = ComposableLambdas.composableLambda(2025944587, MobileTicketCard.instance, false);
        psLabelAlt = ComposableLambdas.composableLambda(-1351851892, PsLabelAlt.instance, false);
        validUntilAlt = ComposableLambdas.composableLambda(-655705314, ValidUntilAlt.instance, false);
        ticketCardAlt = ComposableLambdas.composableLambda(1791495751, TicketCardAlt.instance, false);
        psLabel2 = ComposableLambdas.composableLambda(1897438092, PsLabel2.instance, false);
        validUntilText2 = ComposableLambdas.composableLambda(-1701382626, ValidUntilText2.instance, false);
        // Card bodies read their icon and text fields only when invoked, not when built. So
        // assignment order in this block need not follow those dependencies.
        ticketCardHamburg = ComposableLambdas.composableLambda(745818439, TicketCardHamburg.instance, false);
        errorIcon = ComposableLambdas.composableLambda(-182480275, ErrorIcon.instance, false);
        validUntilSubtitle = ComposableLambdas.composableLambda(-986224257, ValidUntilSubtitle.instance, false);
        ticketCardTitle = ComposableLambdas.composableLambda(2104586984, TicketCardTitle.instance, false);
        mobileIcon = ComposableLambdas.composableLambda(-1273145448, MobileIcon.instance, false);
        transferNotice = ComposableLambdas.composableLambda(1527454662, TransferNotice.instance, false);
        ticketCardSecondary = ComposableLambdas.composableLambda(-975467523, TicketCardSecondary.instance, false);
        psTextLabel = ComposableLambdas.composableLambda(124280740, PsTextLabel.instance, false);
        ticketIcon = ComposableLambdas.composableLambda(-1799037367, TicketIcon.instance, false);
    }
}
