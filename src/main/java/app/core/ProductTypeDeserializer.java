package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Helper for deserializing the product type
 */
public class ProductTypeDeserializer implements Deserializer<TypedBase> {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT,
        JsonTreeAdapter.DeserializationContext context) {
        // Returns null for non-objects, a missing or non-primitive type, or any type other than
        // category or product.
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.members.containsKey("type")) {
                JsonElement element = jsonObject.get("type");
                if (element instanceof JsonPrimitive) {
                    String type = jsonObject.get("type").getAsString();
                    // The whole object, not only the type member, is handed to the chosen class.
                    if (type.equals("category")) {
                        return (TypedBase) context.deserialize(json, TicketCategory.class);
                    } else if (type.equals("product")) {
                        return (TypedBase) context.deserialize(json, Product.class);
                    }
                }
            }
        }

        return null;
    }
}
