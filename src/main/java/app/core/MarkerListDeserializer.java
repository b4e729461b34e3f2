package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of catalog entries; each element goes through the Marker57 adapter
 * (ItemListDeserializer), so groups and products keep their shape. Anything but an array gives
 * an empty list.
 */
public class MarkerListDeserializer implements JsonDeserializer<List<Marker57>> {

    @Override
    public List<Marker57> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final List<Marker57> entries = new ArrayList<>();
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                entries.add(context.deserialize(element, Marker57.class));
            }
        }
        return entries;
    }
}
