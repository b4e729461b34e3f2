package de.rendavia.mticket.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import app.core.Changeable;
import app.core.ChangeableIfDeserializer;

import de.rendavia.mticket.gson.adapter.TicketActionAdapter;
import de.rendavia.mticket.gson.adapter.TreeNodeDeserializer;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The shop's shared Gson instance and small JSON helpers.
 */
public final class GsonUtils {

    /** The type of a list of category tree nodes, for nested deserialization. */
    public static final Type treeListType = new TypeToken<List<TreeNode>>() {
    }.getType();

    private static Gson gson;

    private GsonUtils() {
    }

    public static synchronized Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().registerTypeAdapter(Changeable.class, new ChangeableIfDeserializer())
                    .registerTypeAdapter(TreeNode.class, new TreeNodeDeserializer())
                    .registerTypeAdapter(TicketAction.class, new TicketActionAdapter()).create();
        return gson;
    }

    /** True for a missing element and for JSON null. */
    public static boolean isNull(JsonElement element) {
        return element == null || element.isJsonNull();
    }
}
