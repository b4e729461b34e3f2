/*
 * Exposes one shared Holder instance as an interface constant; Holder holds no state.
 */
package app.core;

public interface Constants6 {
    Holder INSTANCE = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
