package app.core;

/**
 * Exposes one shared Holder through the INSTANCE constant. R is the result type of the function
 * types that extend it (ArityFunction, Function6, Function10, ...).
 */
public interface ResultHolder<R> {
    public static final Holder INSTANCE = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
