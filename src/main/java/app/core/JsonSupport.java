/*
 * Holds one shared Gson instance, built once in a static initializer, with custom adapters for the
 * app's model types, a list of Marker57, Date, Integer and Android Bundle, and with HTML escaping
 * turned off. isJsonNullOrNull lets callers treat a missing element and a JSON null the same way.
 */
package app.core;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class JsonSupport {
    public static final Gson gson;
    /**
     * Captures the generic type List<Marker57>; Gson needs this Type object to match adapters to
     * that exact list type rather than to List in general.
     */
    public static final Type listType = new TypeToken<List<Marker57>>() {
    }.getType();

    public static boolean isJsonNullOrNull(JsonElement jsonElement) {
        // Returns true for a Java null and for JSON null.
        return (jsonElement instanceof JsonNull) || jsonElement == null;
    }

    static {
        // Builds the configuration in a static block, so gson is fully set up before any code can
        // read it.
        GsonBuilder jsonConfigBuilder = new GsonBuilder();
        jsonConfigBuilder.registerTypeAdapter(StringMap.class, new StringMapDeserializer2());
        jsonConfigBuilder.registerTypeAdapter(Integer.class, new IntegerDeserializer());
        jsonConfigBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        jsonConfigBuilder.registerTypeAdapter(ProductMessage.class, new ProductDeserializer());
        jsonConfigBuilder.registerTypeAdapter(ElementBox.class, new ElementDeserializer());
        jsonConfigBuilder.registerTypeAdapter(Changeable.class, new ChangeableIfDeserializer());
        jsonConfigBuilder.registerTypeAdapter(InitParameters.class, new PaymentMethodDeserializer());
        jsonConfigBuilder.registerTypeAdapter(AppIdentity.class, new PaymentMethodDeserializer2());
        jsonConfigBuilder.registerTypeAdapter(TypedBase.class, new ProductTypeDeserializer());
        jsonConfigBuilder.registerTypeAdapter(EntityLists.class, new CatalogResponseDeserializer());
        jsonConfigBuilder.registerTypeAdapter(listType, new MarkerListDeserializer());
        jsonConfigBuilder.registerTypeAdapter(Marker57.class, new ItemListDeserializer());
        // A second adapter is registered for the same list type. Gson gives later registrations
        // priority, so which adapter handles reading and which handles writing depends on which of
        // the two Gson interfaces each one implements.
        jsonConfigBuilder.registerTypeAdapter(listType, new JsonListSerializer());
        jsonConfigBuilder.registerTypeAdapter(Bundle.class, new BundleSerializer());
        jsonConfigBuilder.registerTypeAdapter(TicketAction2.class, new ProductActionAdapter());
        jsonConfigBuilder.registerTypeAdapter(StoragesResult.class, new StoragesResultDeserializer());
        jsonConfigBuilder.registerTypeAdapter(ActionResult.class, new ActionResultDeserializer());
        jsonConfigBuilder.disableHtmlEscaping();
        // A Gson instance is thread-safe, so this single instance can be shared across the app.
        gson = jsonConfigBuilder.create();
    }
}
