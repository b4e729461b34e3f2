/*
 * Gson deserializer that picks the concrete ProductMessage class from the JSON "type" field.
 * "date" maps to DateCorrection and "subproduct" maps to SubProductCorrection, and the context
 * then deserializes the same JSON as that class. A non-object, a missing or non-primitive type, or
 * any other value returns null.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ProductDeserializer implements JsonDeserializer<ProductMessage> {

    @Override
    public final ProductMessage deserialize(JsonElement json, Type type, JsonDeserializationContext jdc) {
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("type")) {
                JsonElement typeElement = jsonObject.get("type");
                if (typeElement instanceof JsonPrimitive) {
                    // A numeric type such as 5 reads as the string "5" here, matches neither name,
                    // and falls through to null.
                    String typeName = jsonObject.get("type").getAsString();
                    if ("date".equals(typeName)) {
                        return (ProductMessage) jdc.deserialize(json, DateCorrection.class);
                    }
                    if ("subproduct".equals(typeName)) {
                        return (ProductMessage) jdc.deserialize(json, SubProductCorrection.class);
                    }
                }
            }
        }
        // Unrecognized input comes back as null rather than an exception, so callers must handle
        // null.
        return null;
    }
}
