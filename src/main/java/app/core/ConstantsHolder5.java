package app.core;

/**
 * Exposes one shared Holder instance as an interface constant; Holder itself has no members.
 */
public interface ConstantsHolder5 {
    public static final Holder holder = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
