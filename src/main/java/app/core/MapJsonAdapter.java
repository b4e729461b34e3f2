/*
 * Converts SearchAdjustments to and from a flat JSON object with Gson. serialize writes each
 * adjustment as a property, using the context's serialization of its value. deserialize reads
 * every property back into a new HashMap, converting each value through EnumLookup.toValue.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class MapJsonAdapter implements JsonSerializer<SearchAdjustments>, JsonDeserializer<SearchAdjustments> {
    @Override // JsonSerializer
    public final JsonElement serialize(SearchAdjustments searchAdjustments, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        HashMap<String, Object> adjustments = searchAdjustments.getAdjustments();
        // A null adjustments map produces an empty JSON object, {}, rather than a JSON null.
        if (adjustments != null) {
            for (Map.Entry<String, Object> entry : adjustments.entrySet()) {
                String key = entry.getKey();
                jsonObject.add(key, context.serialize(entry.getValue()));
            }
        }
        return jsonObject;
    }


    @Override // JsonDeserializer
    public final SearchAdjustments deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        HashMap<String, Object> map = new HashMap<>();
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example an array or a primitive.
        Iterator<Map.Entry<String, JsonElement>> it = element.getAsJsonObject().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            map.put((String) entry.getKey(), EnumLookup.toValue((JsonElement) entry.getValue()));
        }
        // The adjustments are rebuilt from the map filled above, so an empty JSON object gives
        // SearchAdjustments with an empty map, not null.
        return new SearchAdjustments(map);
    }
}
