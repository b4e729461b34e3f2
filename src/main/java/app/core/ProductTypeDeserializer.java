/*
 * Lets Gson choose the concrete TypedBase subclass from the object's "type" string: "category"
 * becomes TicketCategory and "product" becomes Product, deserialized through the same context so
 * that other registered adapters still apply.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Helper for deserializing the product type
 */
public class ProductTypeDeserializer implements JsonDeserializer<TypedBase> {

    @Override
    public final TypedBase deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) {
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("type")) {
                JsonElement element = jsonObject.get("type");
                // A type value that is not a primitive, such as a nested object, is never read as
                // a string and falls through to null.
                if (element instanceof JsonPrimitive) {
                    String type = jsonObject.get("type").getAsString();
                    if (type.equals("category")) {
                        return (TypedBase) context.deserialize(json, TicketCategory.class);
                    } else if (type.equals("product")) {
                        return (TypedBase) context.deserialize(json, Product.class);
                    }
                }
            }
        }

        // Non-objects, a missing type and an unknown type string all give null, not an exception.
        return null;
    }
}
