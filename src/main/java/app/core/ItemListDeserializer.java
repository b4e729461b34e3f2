/*
 * Gson deserializer that picks the concrete Marker57 type from the shape of the JSON. An object
 * with an items array becomes an ItemGroup: each array element is deserialized as Marker57 and the
 * list is added to the group. Any other object becomes a ProductHolder. JSON that is not an object
 * makes getAsJsonObject throw.
 */
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ItemListDeserializer implements JsonDeserializer<Marker57> {
    @Override
    public final Marker57 deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Marker57 result;
        if(json.getAsJsonObject().has("items")) {
            JsonArray itemsArray = json.getAsJsonObject().get("items").getAsJsonArray();
            ArrayList<Marker57> items = new ArrayList<>();
            for(JsonElement element: itemsArray) {
                items.add((Marker57)context.deserialize(element, Marker57.class));
            }

            // The whole object is deserialized as ItemGroup first, and only then are the parsed
            // children attached.
            ItemGroup itemGroup = (ItemGroup)context.deserialize(json, ItemGroup.class);
            result = itemGroup;
            itemGroup.addItems(items);
        }
        else {
            result = (Marker57)context.deserialize(json, ProductHolder.class);
        }
        return result;
    }
}
