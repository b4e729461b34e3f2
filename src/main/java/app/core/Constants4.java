/*
 * Exposes the single shared Holder instance as the constant holder.
 */
package app.core;

public interface Constants4 {
    public static final Holder holder = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
