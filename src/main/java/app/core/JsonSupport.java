package app.core;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Holds one shared converter with every custom adapter, built once in the static initializer.
 */
public class JsonSupport {
    public static final JsonConverter gson;
    /**
     * Captured through an anonymous subclass so that the element type Marker57 survives generic
     * erasure.
     */
    public static final Type listType = new TypeReference<List<Marker57>>() {
    }.getType();

    public static boolean isJsonNullOrNull(JsonElement jsonElement) {
        // Returns true for a Java null and for any Empty2 instance.
        return (jsonElement instanceof Empty2) || jsonElement == null;
    }

    static {
        JsonConfigBuilder jsonConfigBuilder = new JsonConfigBuilder();
        jsonConfigBuilder.registerTypeAdapter(new StringMapDeserializer(), StringMap.class);
        jsonConfigBuilder.registerTypeAdapter(new IntegerDeserializer(), Integer.class);
        jsonConfigBuilder.registerTypeAdapter(new DateDeserializer(), Date.class);
        jsonConfigBuilder.registerTypeAdapter(new ProductDeserializer(), ProductMessage.class);
        jsonConfigBuilder.registerTypeAdapter(new ElementDeserializer(), ElementBox.class);
        jsonConfigBuilder.registerTypeAdapter(new ChangeableIfDeserializer(), ChangeableIf.class);
        jsonConfigBuilder.registerTypeAdapter(new PaymentMethodDeserializer(), InitParameters.class);
        jsonConfigBuilder.registerTypeAdapter(new PaymentMethodDeserializer2(), AppIdentity.class);
        jsonConfigBuilder.registerTypeAdapter(new ProductTypeDeserializer(), TypedBase.class);
        jsonConfigBuilder.registerTypeAdapter(new CatalogResponseDeserializer(), EntityLists.class);
        // listType gets both a deserializer and a serializer (see JsonListSerializer below).
        // Marker57 on its own uses a different adapter.
        jsonConfigBuilder.registerTypeAdapter(new MarkerListDeserializer(), listType);
        jsonConfigBuilder.registerTypeAdapter(new ItemListDeserializer(), Marker57.class);
        jsonConfigBuilder.registerTypeAdapter(new JsonListSerializer(), listType);
        jsonConfigBuilder.registerTypeAdapter(new ExtraDataDeserializer(), ExtraData.class);
        jsonConfigBuilder.registerTypeAdapter(new ProductActionAdapter(), ProductData2.class);
        jsonConfigBuilder.registerTypeAdapter(new StoragesResultDeserializer(), StoragesResult.class);
        jsonConfigBuilder.registerTypeAdapter(new ActionResultDeserializer(), ActionResult.class);
        // Set before create() so the built converter picks it up.
        jsonConfigBuilder.htmlSafe = false;
        gson = jsonConfigBuilder.create();
    }
}
