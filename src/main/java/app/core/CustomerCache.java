/*
 * Holds the shared preferences and JSON configuration handed in at construction; it defines no
 * behaviour of its own.
 */
package app.core;

public final class CustomerCache {
    public final android.content.SharedPreferences preferences;
    public final kotlinx.serialization.json.Json json;

    public CustomerCache(android.content.SharedPreferences preferences, kotlinx.serialization.json.Json json) {
        this.preferences = preferences;
        this.json = json;
    }
}
