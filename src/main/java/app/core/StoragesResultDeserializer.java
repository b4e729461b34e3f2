package app.core;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import com.google.gson.JsonArray;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Accepts three shapes: a "storages" array, an "errors" array, or a bare storage object.
 */
public class StoragesResultDeserializer implements Deserializer<StoragesResult> {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, DeserializationContext context) {
        JsonObject jsonObject = jsonElement.l();
        LinkedTreeMap members = jsonObject.a;
        StoragesResult storagesResult;
        // "storages" is checked before "errors", so a body with both yields storages only. Exactly
        // one list is non-null.
        if (members.containsKey("storages")) {
            Storage[] storages = (Storage[]) context.deserialize((JsonArray) members.get("storages"), Storage[].class);
            storagesResult = new StoragesResult(Arrays.asList(storages), null);
        } else if (members.containsKey("errors")) {
            ErrorResponse[] errors = (ErrorResponse[]) context.deserialize((JsonArray) members.get("errors"), ErrorResponse[].class);
            storagesResult = new StoragesResult(null, Arrays.asList(errors));
        } else {
            // Any other object is read as one Storage and wrapped in a single-element list.
            Storage storage = (Storage) context.deserialize(jsonObject, Storage.class);
            storagesResult = new StoragesResult(Collections.singletonList(storage), null);
        }
        return storagesResult;
    }
}
