package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.TreeNode;

import java.util.List;

/**
 * Told when the product list starts loading from the database and when its category tree is ready.
 */
public interface ProductListLoadedCallback {

    void setLoading();

    void onProductListLoaded(List<TreeNode> treeNodes);
}
