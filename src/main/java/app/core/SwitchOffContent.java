/*
 * Composable body that keeps a remembered Boolean state starting at true and shows an ActionButton
 * selected by that state. The button's action is a remembered BooleanToggleAction over the state,
 * and its content is SelectedTextPreview. The state is created only when rememberedValue returns
 * Composer's empty marker, which happens on the first composition, and is reused afterwards.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

final class SwitchOffContent extends Lambda implements Function2 {
    public static final SwitchOffContent INSTANCE = new SwitchOffContent();

    public SwitchOffContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            composer.startReplaceableGroup(-492369756);
            Object value = composer.rememberedValue();
            Object emptyState = Composer.Companion.getEmpty();
            if (value == emptyState) {
                value = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup();
            final MutableState y = (MutableState) value;
            // The state is read during composition, so a change to it recomposes this body with
            // the new selected value.
            boolean booleanValue = ((Boolean) y.getValue()).booleanValue();
            composer.startReplaceableGroup(1157296644);
            // The action is rebuilt only when changed reports a different state object or nothing
            // is remembered yet, so the same action instance survives ordinary recompositions.
            boolean changed = composer.changed(y);
            Object value2 = composer.rememberedValue();
            if (changed || value2 == emptyState) {
                value2 = new BooleanToggleAction(y);
                composer.updateRememberedValue(value2);
            }
            composer.endReplaceableGroup();
            TicketSelectorComposables ticketSelectorComposables = TicketSelectorComposables.INSTANCE;
            ticketSelectorComposables.getClass();
            ActionButtonKt.ActionButton(booleanValue, (Function0) value2, null, false, (kotlin.jvm.functions.Function2) TicketSelectorComposables.SelectedTextPreview, composer, 24576, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
