package app.core;

import java.lang.reflect.Type;
import kotlinx.serialization.json.JsonPrimitive;

public class PaymentMethodDeserializer implements Deserializer<InitParameters> {
    @Override
    public final InitParameters deserialize(JsonElement jsonElement, Type type, TreeAdapter.DeserializationContext deserializationContext) {
        jsonElement.getClass();
        if (jsonElement instanceof TConnectClient) {
            TConnectClient jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.members.containsKey("type")) {
                JsonElement jsonElement2 = jsonObject.get("type");
                jsonElement2.getClass();
                if (jsonElement2 instanceof JsonPrimitive) {
                    String paymentType = jsonObject.get("type").getAsString();
                    if (paymentType.equals("MobilePay")) {
                        // The whole object, "type" included, is deserialized as the concrete
                        // class.
                        return (InitParameters) deserializationContext.deserialize(jsonElement, MobilePayInitParameters.class);
                    }
                    if (paymentType.equals("GooglePay")) {
                        return (InitParameters) deserializationContext.deserialize(jsonElement, GooglePayInitParameters.class);
                    }
                }
            }
        }
        return null;
    }
}
