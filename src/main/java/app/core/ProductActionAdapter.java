/*
 * Gson adapter for TicketAction2 that picks a concrete class in both directions. Deserializing
 * reads the "action" string and maps three TICKEOS codes to TicketCartProductAction and three
 * EXTERNAL codes to CartProductAction, and any other code yields null.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class ProductActionAdapter implements JsonSerializer<TicketAction2>, JsonDeserializer<TicketAction2> {
    @Override
    public final JsonElement serialize(TicketAction2 src, Type type, JsonSerializationContext context) {
        // Each subtype is serialized as its own class; any other action becomes JSON null.
        return src instanceof TicketCartProductAction
                ? context.serialize(src, TicketCartProductAction.class)
                : src instanceof CartProductAction
                ? context.serialize(src, CartProductAction.class)
                : JsonNull.INSTANCE;
    }

    @Override
    public final TicketAction2 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Non-objects, including JsonNull and a null element, return null rather than throwing.
        if (!(json instanceof JsonObject)) {
            return null;
        }
        JsonObject jsonObject = json.getAsJsonObject();
        if (!jsonObject.has("action")) {
            return null;
        }
        JsonElement actionElement = jsonObject.get("action");

        // An "action" that is JSON null, an object or an array returns null; primitives are read
        // as strings, so a number such as 5 becomes "5" and matches no code.
        if (!(actionElement instanceof JsonPrimitive)) {
            return null;
        }
        String actionString = jsonObject.get("action").getAsString();
        if (actionString.equals("PRODUCT_TICKEOS_REBUY") || actionString.equals("PRODUCT_TICKEOS_CREATE_FAVORITE") || actionString.equals("PRODUCT_TICKEOS_PERSONAL_TOPSELLER")) {
            // The whole object, not just the action field, is deserialized as the chosen class.
            return (TicketAction2) context.deserialize(json, TicketCartProductAction.class);
        }
        if (actionString.equals("PRODUCT_EXTERNAL_REBUY") || actionString.equals("PRODUCT_EXTERNAL_CREATE_FAVORITE") || actionString.equals("PRODUCT_EXTERNAL_PERSONAL_TOPSELLER")) {
            return (TicketAction2) context.deserialize(json, CartProductAction.class);
        }
        return null;
    }
}
