package app.core;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;

/**
 * Flattens a JSON object into alternating keys and values, e.g. {"a":"1","b":2} becomes
 * ["a","1","b","2"]. The array is twice the entry count.
 */
public final class StringMapDeserializer2 implements JsonDeserializer<StringMap> {
    @Override
    public final StringMap deserialize(JsonElement json, Type typeOfT, ElementTypeAdapter.JsonDeserializationContext context) {
        Map<String, JsonElement> jo = json.getAsJsonObject().members;
        Map2.EntrySet entries = (Map2.EntrySet) jo.entrySet();
        String[] items = new String[entries.map.size * 2];
        Iterator it = entries.iterator();
        int i = 0;
        while (true) {
            Map2.LinkedIterator iterator = (Map2.LinkedIterator) it;
            if (!iterator.hasNext()) break;
            Map.Entry<String, JsonElement> entry = ((Map2.EntrySet.EntryIterator) iterator).nextNode();
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            String valueString = null;
            // Values that are not primitives keep their key but are stored as null.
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
