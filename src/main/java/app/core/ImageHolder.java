/*
 * Interface exposing one shared Holder through its INSTANCE constant.
 */
package app.core;

public interface ImageHolder {
    public static final Holder INSTANCE = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
