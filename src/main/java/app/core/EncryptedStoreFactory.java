/*
 * Has only an empty companion object, with no state or behaviour.
 */
package app.core;

public final class EncryptedStoreFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
