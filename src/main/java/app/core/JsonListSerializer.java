package app.core;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

public class JsonListSerializer implements JsonSerializer<List<GroupEntry>> {
    @Override
    public final as4 a(Object items, Type typeOfSrc, JsonTreeAdapter.DeserializationContext context) {
        return serializeItems((List) items, context);
    }

    /**
     * Recursive. Groups become objects holding "category" and nested "items", and products are
     * serialized directly. Other entry types are dropped without error.
     */
    public static JsonArray serializeItems(List items, JsonTreeAdapter.DeserializationContext context) {
        JsonArray array = new JsonArray();
        // The output array keeps the input order.
        for (GroupEntry item : (List<GroupEntry>) items) {
            if (item instanceof ItemGroup) {
                JsonObject group = new JsonObject();
                ItemGroup itemGroup = (ItemGroup) item;
                group.u(
                        context.adapter.gson.q(itemGroup.getCategory(), Category2.class),
                        "category"
                );
                group.u(
                        serializeItems(itemGroup.getItems(), context),
                        "items"
                );
                array.u(group);
            } else if (item instanceof ProductHolder) {
                array.u(context.adapter.gson.q(item, ProductHolder.class));
            }
        }
        return array;
    }
}
