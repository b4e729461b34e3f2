package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * This picks the concrete message class from the "type" field: "date" maps to DateCorrection and
 * "subproduct" maps to SubProductCorrection.
 */
public class ProductDeserializer implements Deserializer<ProductMessage> {

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonTreeAdapter.DeserializationContext jdc) {
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.members.containsKey("type")) {
                JsonElement typeElement = jsonObject.get("type");
                if (typeElement instanceof JsonPrimitive) {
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
        // Anything else, such as a non-object, a missing or non-primitive "type", or an unknown
        // type value, yields null.
        return null;
    }
}
