/*
 * A Gson deserializer that turns three JSON shapes into one StoragesResult: a storages array, an
 * errors array, or a single bare storage object. Keys are checked in that order and the first
 * match wins. The result holds either a storage list or an error list, with the other one null.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StoragesResultDeserializer implements JsonDeserializer<StoragesResult> {
    @Override
    public final StoragesResult deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        StoragesResult storagesResult;
        // If both keys are present, storages wins and errors is ignored.
        if (jsonObject.has("storages")) {
            // A storages value that is not a JSON array throws ClassCastException at this cast.
            Storage[] storages = (Storage[]) context.deserialize((JsonArray) jsonObject.get("storages"), Storage[].class);
            storagesResult = new StoragesResult(Arrays.asList(storages), null);
        } else if (jsonObject.has("errors")) {
            ErrorResponse[] errors = (ErrorResponse[]) context.deserialize((JsonArray) jsonObject.get("errors"), ErrorResponse[].class);
            storagesResult = new StoragesResult(null, Arrays.asList(errors));
        } else {
            // Any other object is read as one Storage and wrapped in a one-element list.
            Storage storage = (Storage) context.deserialize(jsonObject, Storage.class);
            storagesResult = new StoragesResult(Collections.singletonList(storage), null);
        }
        return storagesResult;
    }
}
