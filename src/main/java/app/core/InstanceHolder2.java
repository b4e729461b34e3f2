/*
 * Exposes one shared InstanceHolderImpl, created in its static block, as the interface constant
 * INSTANCE.
 */
package app.core;

public interface InstanceHolder2 {
    final class InstanceHolderImpl {
        public static final InstanceHolderImpl instance;

        static {
            instance = new InstanceHolderImpl();
        }
    }
    InstanceHolderImpl INSTANCE = InstanceHolderImpl.instance;
}
