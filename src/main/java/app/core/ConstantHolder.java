/*
 * Interface exposing one shared Instance object as a constant field.
 */
package app.core;

public interface ConstantHolder {

    Instance instance = Instance.INSTANCE;

    // Singleton holder
    final class Instance {
        public static final Instance INSTANCE = new Instance();
    }
}
