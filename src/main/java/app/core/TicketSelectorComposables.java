/*
 * Holds ten ComposableLambda singletons, each wrapping one content lambda under a fixed integer
 * key and created untracked (second argument false); the content classes pass these fields to
 * ActionButton. A field name does not always name the class it wraps: UnselectedSwitchPreview
 * wraps UnselectedLabelContent, and TicketSelectorPreview wraps UnselectedSwitchContent.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TicketSelectorComposables {
    public static final TicketSelectorComposables INSTANCE = new TicketSelectorComposables();
    /**
     * Fields are initialized in declaration order when the class loads; the content lambdas read
     * these fields only inside invoke, not during this initialization.
     */
    public static final ComposableLambda UnselectedSwitchPreview = ComposableLambdaKt.composableLambdaInstance(2072859749, false, UnselectedLabelContent.INSTANCE);
    public static final ComposableLambda ToggleSwitchPreview = ComposableLambdaKt.composableLambdaInstance(468390067, false, ToggleSwitchContent.INSTANCE);
    public static final ComposableLambda SelectedTextPreview = ComposableLambdaKt.composableLambdaInstance(1730621278, false, SelectedTextContent.INSTANCE);
    public static final ComposableLambda SwitchOffPreview = ComposableLambdaKt.composableLambdaInstance(-54286548, false, SwitchOffContent.INSTANCE);
    public static final ComposableLambda KurzstreckeRowPreview = ComposableLambdaKt.composableLambdaInstance(1000123496, false, KurzstreckeRowContent.INSTANCE);
    public static final ComposableLambda SwitchOnCheckedPreview = ComposableLambdaKt.composableLambdaInstance(368099254, false, SwitchOnCheckedContent.INSTANCE);
    public static final ComposableLambda SingleTicketRowPreview = ComposableLambdaKt.composableLambdaInstance(-1629019584, false, SingleTicketRowContent.INSTANCE);
    public static final ComposableLambda ChildRowPreview = ComposableLambdaKt.composableLambdaInstance(1445179662, false, ChildRowContent.INSTANCE);
    public static final ComposableLambda ChildLabelPreview = ComposableLambdaKt.composableLambdaInstance(1164931690, false, ChildLabelContent.INSTANCE);
    public static final ComposableLambda TicketSelectorPreview = ComposableLambdaKt.composableLambdaInstance(1162826552, false, UnselectedSwitchContent.INSTANCE);
}
