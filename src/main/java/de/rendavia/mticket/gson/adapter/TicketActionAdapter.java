package de.rendavia.mticket.gson.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.action.TicketActionExternal;
import de.rendavia.mticket.model.ticket.action.TicketActionInternal;

import java.lang.reflect.Type;

/**
 * Maps the abstract TicketAction to and from JSON by its two concrete subtypes, chosen by the
 * "action" value (the shop's twin of app.core.ProductActionAdapter).
 */
public class TicketActionAdapter implements JsonSerializer<TicketAction>, JsonDeserializer<TicketAction> {
    @Override
    public JsonElement serialize(TicketAction src, Type type, JsonSerializationContext context) {
        return src instanceof TicketActionInternal ? context.serialize(src, TicketActionInternal.class)
                : src instanceof TicketActionExternal ? context.serialize(src, TicketActionExternal.class)
                : JsonNull.INSTANCE;
    }

    @Override
    public TicketAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!(json instanceof JsonObject) || !(((JsonObject) json).get("action") instanceof JsonPrimitive)) {
            return null;
        }
        String action = ((JsonObject) json).get("action").getAsString();
        if (action.equals("PRODUCT_TICKEOS_REBUY") || action.equals("PRODUCT_TICKEOS_CREATE_FAVORITE") || action.equals("PRODUCT_TICKEOS_PERSONAL_TOPSELLER")) {
            return context.deserialize(json, TicketActionInternal.class);
        }
        if (action.equals("PRODUCT_EXTERNAL_REBUY") || action.equals("PRODUCT_EXTERNAL_CREATE_FAVORITE") || action.equals("PRODUCT_EXTERNAL_PERSONAL_TOPSELLER")) {
            return context.deserialize(json, TicketActionExternal.class);
        }
        return null;
    }
}
