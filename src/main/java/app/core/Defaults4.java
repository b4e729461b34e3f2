/*
 * Holds a single shared Holder instance, exposed as INSTANCE.
 */
package app.core;

public interface Defaults4 {
    public static final Holder INSTANCE = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
