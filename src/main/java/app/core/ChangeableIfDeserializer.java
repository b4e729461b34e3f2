/*
 * Turns a JSON object's "type" field into a Changeable: "always" and "never" map to their two
 * implementations, anything else to null.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ChangeableIfDeserializer implements JsonDeserializer<Changeable> {
    @Override
    public final Changeable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Input that is not an object, lacks "type", or holds a non-primitive there falls through
        // to null without a log.
        if ((json instanceof JsonObject) && json.getAsJsonObject().has("type")
                && (json.getAsJsonObject().get("type") instanceof JsonPrimitive)) {
            final String type = json.getAsJsonObject().get("type").getAsString();
            if ("always".equals(type)) {
                return new AlwaysChangeable();
            }
            if ("never".equals(type)) {
                return new NeverChangeable();
            }

            // Any other type string is logged and also yields null, so callers must handle a null
            // result.
            Logger2.warn("ChangeableIfDeserializer", "deserialize: unkown type=" + type);
        }

        return null;
    }
}
