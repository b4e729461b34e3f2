/*
 * Composable body that keeps a remembered Boolean state starting at false and shows an
 * ActionButton selected by that state. The button uses the modifier from
 * ComposeInterop.modifierWidth with 128, a remembered BooleanToggleAction over the state as its
 * action, and UnselectedSwitchPreview as its content, which wraps UnselectedLabelContent.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

final class ToggleSwitchContent extends Lambda implements Function2 {
    public static final ToggleSwitchContent INSTANCE = new ToggleSwitchContent();

    public ToggleSwitchContent() {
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
            // rememberedValue returns Composer's empty marker only before anything is stored in
            // this slot, so the state is created once and kept across recompositions.
            if (value == emptyState) {
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup();
            final MutableState y = (MutableState) value;
            androidx.compose.ui.Modifier modifierL = ComposeInterop.modifierWidth(androidx.compose.ui.Modifier.Companion, 128);
            boolean booleanValue = ((Boolean) y.getValue()).booleanValue();
            composer.startReplaceableGroup(1157296644);
            boolean changed = composer.changed(y);
            Object value2 = composer.rememberedValue();
            // changed(y) compares against the state object stored last time; only a new state
            // object or an empty slot builds a new action.
            if (changed || value2 == emptyState) {
                value2 = new BooleanToggleAction(y);
                composer.updateRememberedValue(value2);
            }
            composer.endReplaceableGroup();
            TicketSelectorComposables ticketSelectorComposables = TicketSelectorComposables.INSTANCE;
            ticketSelectorComposables.getClass();
            // The modifier is passed to ActionButton here, while the other ActionButton callers in
            // these files pass null.
            ActionButtonKt.ActionButton(booleanValue, (Function0) value2, modifierL, false, (kotlin.jvm.functions.Function2) TicketSelectorComposables.UnselectedSwitchPreview, composer, 24960, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
