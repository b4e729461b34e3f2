package de.rendavia.mticket.gson.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.model.product.category_tree.TreeNode;

import java.lang.reflect.Type;

/**
 * Reads an entry of the category tree: an object with "items" is a category (its items are read
 * through this adapter again), any other object is a product leaf.
 */
public class TreeNodeDeserializer implements JsonDeserializer<TreeNode> {

    @Override
    public TreeNode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("items")) {
            return context.deserialize(json, CategoryTreeNode.class);
        }
        return context.deserialize(json, ProductTreeNode.class);
    }
}
