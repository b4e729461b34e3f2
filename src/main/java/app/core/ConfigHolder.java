/*
 * Exposes one shared Instance object as a constant on the interface.
 */
package app.core;

public interface ConfigHolder {
    public static final Instance instance = Instance.INSTANCE;

    public static final class Instance {
        public static final Instance INSTANCE = new Instance();
    }
}
