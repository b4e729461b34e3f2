/*
 * Exposes a single shared Holder instance as the interface's Companion constant.
 */
package app.core;

public interface ProviderHolder4 {
    Holder Companion = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
