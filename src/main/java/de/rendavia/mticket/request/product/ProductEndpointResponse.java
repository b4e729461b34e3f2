package de.rendavia.mticket.request.product;

import com.google.gson.annotations.JsonAdapter;

import de.rendavia.mticket.gson.adapter.ProductEndpointResponseDeserializer;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.TreeNode;

import java.util.List;

/**
 * The product endpoint's answer: the products and the category tree that names them. Read
 * through ProductEndpointResponseDeserializer, which accepts the old array-only form too.
 */
@JsonAdapter(ProductEndpointResponseDeserializer.class)
public class ProductEndpointResponse {
    private final List<BaseProduct> products;
    private final List<TreeNode> categoryTree;
    private final String categoriesJsonArray;

    public ProductEndpointResponse(List<BaseProduct> products, List<TreeNode> categoryTree, String categoriesJsonArray) {
        this.products = products;
        this.categoryTree = categoryTree;
        this.categoriesJsonArray = categoriesJsonArray;
    }

    public List<BaseProduct> getProducts() {
        return products;
    }

    public List<TreeNode> getCategoryTree() {
        return categoryTree;
    }

    /**
     * The category list as the raw JSON array it was read from.
     */
    public String getCategoriesJsonArray() {
        return categoriesJsonArray;
    }
}
