/*
 * Creates its Placeholder2 storage from the JSON configuration set on a Builder.
 */
package app.core;

import kotlinx.serialization.json.JsonConfiguration;

public final class SettingsHolder {
    public final Placeholder2 storage;

    public SettingsHolder(Builder a1) {
        // Reads settings once at construction, so later changes to the Builder field do not reach
        // the storage.
        storage = new Placeholder2(a1.settings);
    }

    public static final class Builder {
        public JsonConfiguration settings;
    }
}
