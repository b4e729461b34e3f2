/*
 * Gson deserializer that picks the concrete AppIdentity type from the string "id" field.
 * "mobile_pay" and "google_pay" go to two subtypes through the deserialization context. Other ids
 * are read as plain AppIdentity by a new Gson.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class PaymentMethodDeserializer2 implements JsonDeserializer<AppIdentity> {
    @Override
    public AppIdentity deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Yields null for non-objects, objects without "id" and ids that are not primitives, e.g.
        // {"id": {}}.
        if (jsonElement instanceof JsonObject && jsonElement.getAsJsonObject().has("id"))  {
            JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("id");
            if(jsonElement2 instanceof JsonPrimitive ) {
                var id = jsonElement.getAsJsonObject().get("id").getAsString();
               if(id.equals("mobile_pay")) {
                   return (AppIdentity) jsonDeserializationContext.deserialize(jsonElement, ParametersHolder.class);

               } else if(id.equals("google_pay")) {
                   return (AppIdentity) jsonDeserializationContext.deserialize(jsonElement, ParametersHolder2.class);
               }
                // A fresh Gson ignores adapters registered on the calling Gson, this deserializer
                // included, so the fallback read uses default field mapping.
                return new Gson().fromJson(jsonElement, AppIdentity.class);
            }
        }
        return null;
    }

}
