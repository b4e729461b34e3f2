/*
 * Holds one SecurePreferences given at construction and has no methods.
 */
package app.core;

public final class EncryptedStore {
    public final SecurePreferences preferences;

    public EncryptedStore(SecurePreferences preferences) {
        this.preferences = preferences;
    }
}
