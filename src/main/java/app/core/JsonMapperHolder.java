/*
 * Holds one shared Json instance, built from Json.Default with JsonConfigInit applied, so it
 * ignores unknown keys.
 */
package app.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonMapperHolder {
    public static final Json json;

    static {
        new JsonMapperHolder();
        json = JsonKt.Json(Json.Default, JsonConfigInit.INSTANCE);
    }
}
