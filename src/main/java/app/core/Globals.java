package app.core;

/**
 * Holder object of the shared reference slots' helpers; callers check it before reading a slot.
 */
public final class Globals {
    public static final Globals INSTANCE = new Globals();

    private Globals() {
    }
}
