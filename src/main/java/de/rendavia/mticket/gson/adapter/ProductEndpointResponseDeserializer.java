/*
 * Builds a ProductEndpointResponse from one of two JSON shapes: a bare array of category nodes, or
 * an object with "categories" and "products" arrays. deserialize first collects products, which
 * only the object shape can supply. It then finds the category array and deserializes it in one
 * pass through the context. If that yields null or an empty list, it falls back to parsing each
 * element separately. The category array is also passed to the response unchanged, as JSON text.
 */
package de.rendavia.mticket.gson.adapter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.request.product.ProductEndpointResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GSON deserializer helper class to provide double backward compatibility:
 * If the JSON content contains a root element of type {@code JsonObject}, both the fields "categories" and
 * "products" will be created. Otherwise the content is assigned to "categories".
 */
public class ProductEndpointResponseDeserializer implements JsonDeserializer<ProductEndpointResponse> {

    private static final String TAG = "ProductEndpointResponseDeserializer";
    private static final String CATEGORY_TREE_JSON_IDENTIFIER_CATEGORIES = "categories";
    private static final String CATEGORY_TREE_JSON_IDENTIFIER_PRODUCTS = "products";

    /**
     * Returns the root itself when it is an array; otherwise the root is treated as an object.
     */
    private JsonArray getCategoriesJsonArray(@NonNull JsonElement tree) {
        if (tree.isJsonArray()) {
            return tree.getAsJsonArray();
        } else {
            // Gson's getAsJsonObject throws IllegalStateException if the root is neither an array
            // nor an object. JsonObject.getAsJsonArray returns null when there is no "categories"
            // key, and callers handle that null.
            return tree.getAsJsonObject().getAsJsonArray(CATEGORY_TREE_JSON_IDENTIFIER_CATEGORIES);
        }
    }

    /**
     * Fallback parser that deserializes one TreeNode per array element, in order. A null array
     * gives an empty mutable list rather than null.
     */
    private List<TreeNode> parseArray(JsonDeserializationContext context, JsonArray array) {
        ArrayList<TreeNode> treeNodes = new ArrayList<>();
        if (array == null) {
            return treeNodes;
        }

        for (JsonElement element : array) {
            TreeNode node = context.deserialize(element, TreeNode.class);
            treeNodes.add(node);
        }

        return treeNodes;
    }

    /**
     * Products are read only when the root is an object. Any exception thrown while deserializing
     * them is logged and replaced by an empty list, so a bad products section does not stop the
     * categories from being parsed.
     */
    private List<BaseProduct> parseProducts(@NonNull JsonDeserializationContext context, @NonNull JsonElement element) {
        if (element.isJsonObject()) {
            try {
                BaseProduct[] products = context.deserialize(
                        element.getAsJsonObject().getAsJsonArray(CATEGORY_TREE_JSON_IDENTIFIER_PRODUCTS),
                        BaseProduct[].class);
                if (products != null) {
                    // Arrays.asList returns a fixed-size list backed by the array, so callers
                    // cannot add to it. The empty fallback below is a growable ArrayList.
                    return Arrays.asList(products);
                }
            } catch (Exception e) {
                LogCat.e(TAG, "Failed parsing products: " + e.getMessage());
            }
        }
        return new ArrayList<>();
    }

    @Override
    public ProductEndpointResponse deserialize(JsonElement json,
                                               Type typeOfT, JsonDeserializationContext context) {

        // retrieve global products list
        List<BaseProduct> products = parseProducts(context, json);

        // retrieve category tree
        JsonArray categoryTree = getCategoriesJsonArray(json);
        // Gson's fromJson returns null for a null element, so a missing "categories" array ends up
        // here as null and is turned into an empty list by parseArray below.
        List<TreeNode> categories = context.deserialize(categoryTree, GsonUtils.treeListType);
        if (categories == null || categories.isEmpty()) {
            categories = parseArray(context, categoryTree);
        }
        // The third argument is the category array written back out as JSON text, or null when
        // there was no category array.
        return new ProductEndpointResponse(products, categories, categoryTree != null ? categoryTree.toString() : null);
    }

}
