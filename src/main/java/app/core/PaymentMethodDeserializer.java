/*
 * Gson deserializer that chooses the concrete InitParameters class from the string "type" field of
 * a JSON object and delegates the actual parsing to the context.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class PaymentMethodDeserializer implements JsonDeserializer<InitParameters> {
    @Override
    public final InitParameters deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        jsonElement.getClass();
        // Input that is not an object, lacks "type", has a non-primitive "type" or has an unknown
        // type value yields null rather than an exception.
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.has("type")) {
                JsonElement jsonElement2 = jsonObject.get("type");
                jsonElement2.getClass();
                if (jsonElement2 instanceof JsonPrimitive) {
                    String paymentType = jsonObject.get("type").getAsString();
                    // Matching is exact and case-sensitive: only "MobilePay" and "GooglePay" map
                    // to their DTO classes.
                    if (paymentType.equals("MobilePay")) {
                        return (InitParameters) deserializationContext.deserialize(jsonElement, InitParametersMobilePayDto.class);
                    }
                    if (paymentType.equals("GooglePay")) {
                        return (InitParameters) deserializationContext.deserialize(jsonElement, InitParametersGooglePayDto.class);
                    }
                }
            }
        }
        return null;
    }
}
