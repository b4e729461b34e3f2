/*
 * Holds one SecurePreferences instance, given at construction, and nothing else.
 */
package app.core;

public final class ConfigStore {
    public final SecurePreferences preferences;

    public ConfigStore(SecurePreferences preferences) {
        this.preferences = preferences;
    }
}
