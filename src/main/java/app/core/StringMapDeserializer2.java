/*
 * Gson deserializer that flattens a JSON object into one array of alternating keys and values and
 * wraps it in a StringMap. Keys keep the object's entry order.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class StringMapDeserializer2 implements JsonDeserializer<StringMap> {
    @Override
    public final StringMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object.
        Set<Map.Entry<String, JsonElement>> entries = json.getAsJsonObject().entrySet();
        // Two slots per entry: the key at even index i and its value at i + 1.
        String[] items = new String[entries.size() * 2];
        int i = 0;
        for (Map.Entry<String, JsonElement> entry : entries) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            String valueString = null;
            // Only primitives become strings; for example, {"a":"x","b":2,"c":{}} gives
            // ["a","x","b","2","c",null]. Objects, arrays and JSON null all become null.
            if (value instanceof JsonPrimitive) {
                valueString = value.getAsString();
            }
            items[i] = key;
            items[i + 1] = valueString;
            i += 2;
        }

        return new StringMap(items);
    }
}
