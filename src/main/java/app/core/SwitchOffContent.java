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
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            Composer.Companion composeKeys = Composer.Companion;
            composer.e(-492369756);
            Object value = composer.f();
            Composer$a$a emptyState = Composer.a.a;
            // This follows the same pattern as ToggleSwitchContent, but the state starts as true,
            // so the first value handed to ActionButton is true.
            if (value == emptyState) {
                value = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.C(value);
            }
            composer.G();
            final MutableState y = (MutableState) value;
            boolean booleanValue = ((Boolean) y.getValue()).booleanValue();
            composer.e(1157296644);
            boolean changed = composer.I(y);
            Object value2 = composer.f();
            // The action is rebuilt only when I(y) is true or the slot is empty. No modifier is
            // passed here, unlike ToggleSwitchContent.
            if (changed || value2 == emptyState) {
                value2 = new BooleanSwitchOffAction(y);
                composer.C(value2);
            }
            composer.G();
            TicketSelectorComposables ticketSelectorComposables = TicketSelectorComposables.INSTANCE;
            ticketSelectorComposables.getClass();
            ActionButtonKt.ActionButton(booleanValue, (Function0) value2, null, false, TicketSelectorComposables.SelectedTextPreview, composer, 24576, 12);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
