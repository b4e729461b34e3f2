/*
 * Carries only an empty Companion singleton, with no state and no methods.
 */
package app.core;

public final class ConfigStoreFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
