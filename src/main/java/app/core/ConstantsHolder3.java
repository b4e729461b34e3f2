/*
 * Exposes one shared Holder object through the interface's INSTANCE field.
 */
package app.core;

public interface ConstantsHolder3 {
    public static final Holder INSTANCE = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
