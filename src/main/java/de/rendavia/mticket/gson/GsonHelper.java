package de.rendavia.mticket.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonUtils;

/**
 * Reads single values out of JSON objects.
 */
public final class GsonHelper {

    private GsonHelper() {
    }

    /**
     * The value under key as a string, or null when it is absent or JSON null.
     */
    public static String getString(JsonObject json, String key) {
        final JsonElement element = json.get(key);
        return GsonUtils.isNull(element) ? null : element.getAsString();
    }
}
