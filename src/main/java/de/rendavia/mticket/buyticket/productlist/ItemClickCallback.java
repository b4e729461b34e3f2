package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.TreeNode;

/**
 * Hears a tap on an entry of the product list.
 */
public interface ItemClickCallback {

    void onClick(TreeNode treeNode);
}
