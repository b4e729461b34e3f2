/*
 * Exposes one shared, stateless Holder instance as the constant DEFAULT.
 */
package app.core;

public interface Defaults {
    Holder DEFAULT = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
