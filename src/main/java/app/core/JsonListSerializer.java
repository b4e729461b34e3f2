package app.core;

import java.lang.reflect.Type;
import java.util.List;

public class JsonListSerializer implements vt4<List<GroupEntry>> {
    @Override
    public final as4 a(Object items, Type typeOfSrc, JsonTreeAdapter.DeserializationContext context) {
        return serializeItems((List) items, context);
    }

    /**
     * Recursive. Groups become objects holding "category" and nested "items", and products are
     * serialized directly. Other entry types are dropped without error.
     */
    public static lr4 serializeItems(List items, JsonTreeAdapter.DeserializationContext context) {
        lr4 array = new lr4();
        // The output array keeps the input order.
        for (GroupEntry item : (List<GroupEntry>) items) {
            if (item instanceof ItemGroup) {
                kt4 group = new kt4();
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
