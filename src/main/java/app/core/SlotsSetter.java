package app.core;

public final class SlotsSetter extends i05 implements fn3 {
    public final Object value;

    public SlotsSetter(Object value) {
        super(3);
        this.value = value;
    }

    /**
     * Only the second argument is used, and it must be an rn8.
     */
    @Override
    public final Object I(Object first, Object slots, Object third) {
        rn8 slotWriter = (rn8) slots;
        slotWriter.M(this.value);
        return rba.a;
    }
}
