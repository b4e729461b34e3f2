/*
 * Converts a JSON array node into a plain Java list, recursing into nested arrays. Primitives
 * become String, Boolean or Number according to their stored value, TConnectClient elements are
 * mapped through Gson to JsonModel, and nested arrays become nested lists built the same way.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.serialization.json.JsonPrimitive;

public class JsonConverter2 {
    public static ArrayList toList(JsonArrayNode array) {
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = array.items.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            boolean isPrimitive = next instanceof JsonPrimitive;
            // Elements matching none of the branches, and primitives whose value is not a String,
            // Boolean or Number, are skipped, so the list can be shorter than the array.
            if (isPrimitive) {
                Serializable serializable = next.getAsJsonPrimitive().value;
                if (serializable instanceof String) {
                    arrayList.add(next.getAsString());
                } else if (serializable instanceof Boolean) {
                    arrayList.add(Boolean.valueOf(next.getAsBoolean()));
                } else if (serializable instanceof Number) {
                    arrayList.add(next.getAsNumber());
                }
            } else if (next instanceof TConnectClient) {
                arrayList.add(JsonSupport.gson.fromJson(next, JsonModel.class));
            } else if (next instanceof JsonArrayNode) {
                arrayList.add(toList(next.getAsJsonArray()));
            }
        }
        return arrayList;
    }
}
