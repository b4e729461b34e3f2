/*
 * Exposes a single shared Holder instance as an interface constant.
 */
package app.core;

public interface Markers {
    Holder HOLDER = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
