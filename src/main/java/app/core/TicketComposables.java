/*
 * Holds the wrapped composable lambdas used by the ticket cards. The static block wraps each
 * Lambda singleton with ComposableLambdaKt.composableLambdaInstance, giving each its own integer
 * key with tracking off. The card lambdas read their icon and bottom-text slots back from these
 * fields when they render. The pairings are: mobileTicketCard with psLabel and validUntilText,
 * ticketCardAlt with psLabelAlt and validUntilAlt, ticketCardHamburg with psLabel2 and
 * validUntilText2, ticketCardTitle with errorIcon and validUntilSubtitle, ticketCardSecondary with
 * mobileIcon and transferNotice, and ticketIcon with psTextLabel.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TicketComposables {
    /**
     * Created in the static block; the class has no instance state of its own.
     */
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
        instance = new TicketComposables();
        // Every key in this block differs from the others. Reusing a key for two wrappers would
        // give them the same group identity.
        emptyContent = ComposableLambdaKt.composableLambdaInstance(-1414458681, false, EmptyContent.instance);
        psLabel = ComposableLambdaKt.composableLambdaInstance(-682959536, false, PsLabel.instance);
        validUntilText = ComposableLambdaKt.composableLambdaInstance(797829602, false, ValidUntilText.instance);
        // Cards are wrapped after the parts they use. Because they read those fields only at
        // render time, which comes after class initialization finishes, the order here is not
        // load-bearing.
        mobileTicketCard = ComposableLambdaKt.composableLambdaInstance(2025944587, false, MobileTicketCard.instance);
        psLabelAlt = ComposableLambdaKt.composableLambdaInstance(-1351851892, false, PsLabelAlt.instance);
        validUntilAlt = ComposableLambdaKt.composableLambdaInstance(-655705314, false, ValidUntilAlt.instance);
        ticketCardAlt = ComposableLambdaKt.composableLambdaInstance(1791495751, false, TicketCardAlt.instance);
        psLabel2 = ComposableLambdaKt.composableLambdaInstance(1897438092, false, PsLabel2.instance);
        validUntilText2 = ComposableLambdaKt.composableLambdaInstance(-1701382626, false, ValidUntilText2.instance);
        ticketCardHamburg = ComposableLambdaKt.composableLambdaInstance(745818439, false, TicketCardHamburg.instance);
        errorIcon = ComposableLambdaKt.composableLambdaInstance(-182480275, false, ErrorIcon.instance);
        validUntilSubtitle = ComposableLambdaKt.composableLambdaInstance(-986224257, false, ValidUntilSubtitle.instance);
        ticketCardTitle = ComposableLambdaKt.composableLambdaInstance(2104586984, false, TicketCardTitle.instance);
        mobileIcon = ComposableLambdaKt.composableLambdaInstance(-1273145448, false, MobileIcon.instance);
        transferNotice = ComposableLambdaKt.composableLambdaInstance(1527454662, false, TransferNotice.instance);
        ticketCardSecondary = ComposableLambdaKt.composableLambdaInstance(-975467523, false, TicketCardSecondary.instance);
        psTextLabel = ComposableLambdaKt.composableLambdaInstance(124280740, false, PsTextLabel.instance);
        // ticketIcon wraps TicketIcon and is the last field set; all fields are final and assigned
        // exactly once here.
        ticketIcon = ComposableLambdaKt.composableLambdaInstance(-1799037367, false, TicketIcon.instance);
    }
}
