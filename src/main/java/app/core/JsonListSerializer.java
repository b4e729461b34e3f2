/*
 * Gson serializer that turns a list of Marker57 items into a JSON array. An ItemGroup becomes an
 * object with "category" and a recursively serialized "items" array. A ProductHolder is handed
 * back to the Gson context. Any element of another type is left out of the output.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class JsonListSerializer implements JsonSerializer<List<Marker57>> {
    @Override
    public final JsonElement serialize(List<Marker57> items, Type typeOfSrc, JsonSerializationContext context) {
        return serializeItems(items, context);
    }

    /**
     * Recurses once per nesting level, with no depth limit. For example, [Group(c, [P1, P2]), P3]
     * becomes [{"category": c, "items": [p1, p2]}, p3].
     */
    public static JsonArray serializeItems(List items, JsonSerializationContext context) {
        JsonArray array = new JsonArray();
        // The list is cast without a check. An element that is not a Marker57 throws
        // ClassCastException here.
        for (Marker57 item : (List<Marker57>) items) {
            if (item instanceof ItemGroup) {
                JsonObject group = new JsonObject();
                ItemGroup itemGroup = (ItemGroup) item;
                group.add(
                        "category",
                        context.serialize(itemGroup.getCategory(), Category2.class)
                );
                group.add(
                        "items",
                        serializeItems(itemGroup.getItems(), context)
                );
                array.add(group);
            } else if (item instanceof ProductHolder) {
                // Passing ProductHolder.class makes Gson serialize the item as that declared type.
                array.add(context.serialize(item, ProductHolder.class));
            }
        }
        return array;
    }
}
