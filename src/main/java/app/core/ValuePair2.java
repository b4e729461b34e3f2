package app.core;

public final class ValuePair2 {
    public int primary;
    public int secondary;

    /** Slot 1 stores into the secondary value, every other slot into the primary one. */
    public final void setSlot(int value, int slot) {
        if (slot == 1) {
            this.secondary = value;
        } else {
            this.primary = value;
        }
    }
}
