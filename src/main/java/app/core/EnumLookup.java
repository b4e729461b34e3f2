package app.core;

import com.google.gson.Gson;

/**
 * The planner's JSON mapping of its models (stored rows, downloaded resources, requests).
 */
public final class EnumLookup {
    public static final EnumLookup INSTANCE = new EnumLookup();

    public final Gson gson = new Gson();

    /**
     * Throws com.google.gson.JsonParseException when json does not fit type.
     */
    public final Object fromJson(Class<?> type, String json) {
        return this.gson.fromJson(json, type);
    }

    public final String toJson(Object value) {
        return this.gson.toJson(value);
    }
}
