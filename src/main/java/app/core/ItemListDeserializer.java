package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads either a group or a single product, depending on the JSON shape.
 */
public class ItemListDeserializer implements Deserializer<CatalogItem> {
    @Override
    public final Object deserialize(JsonElement json, Type type, DeserializationContext context) {
        CatalogItem result;
        // A key named "items" makes this a group. Each element is deserialized as a CatalogItem
        // and added to the group, which is read from the same object.
        if(json.getAsJsonObject().members.containsKey("items")) {
            JsonArray itemsArray = json.getAsJsonObject().get("items").getAsJsonArray();
            ArrayList<CatalogItem> items = new ArrayList<>();
            for(JsonElement element: itemsArray.items) {
                items.add((CatalogItem)context.deserialize(element, CatalogItem.class));
            }

            ItemGroup itemGroup = (ItemGroup)context.deserialize(json, ItemGroup.class);
            result = itemGroup;
            itemGroup.addItems(items);
        }
        else {
            // Without "items", the object is read as a ProductHolder.
            result = (CatalogItem)context.deserialize(json, ProductHolder.class);
        }
        return result;
    }
}
