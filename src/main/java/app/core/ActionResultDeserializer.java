package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads a product identifier from its "type", "service" and "id" members; a missing or JSON-null
 * member stays null. Anything but an object gives null.
 */
public class ActionResultDeserializer implements JsonDeserializer<ActionResult> {

    @Override
    public ActionResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonObject()) {
            return null;
        }
        final JsonObject object = json.getAsJsonObject();
        return new ActionResult(getString(object, "type"), getString(object, "service"), getString(object, "id"));
    }

    private static String getString(JsonObject object, String name) {
        final JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
