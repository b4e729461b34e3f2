package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SlotWriter;

public final class SlotsSetter extends Lambda implements Function3 {
    public final Object value;

    public SlotsSetter(Object value) {
        super(3);
        this.value = value;
    }

    /**
     * Only the second argument is used, and it must be an SlotWriter.
     */
    @Override
    public final Object invoke(Object first, Object slots, Object third) {
        SlotWriter slotWriter = (SlotWriter) slots;
        slotWriter.M(this.value);
        return Unit.INSTANCE;
    }
}
