/*
 * Exposes one shared InstanceHolder object through the interface constant INSTANCE.
 */
package app.core;

public interface Constants5 {
    public static final InstanceHolder INSTANCE = InstanceHolder.INSTANCE;

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }
}
