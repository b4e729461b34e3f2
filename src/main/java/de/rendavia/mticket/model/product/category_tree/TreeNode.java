package de.rendavia.mticket.model.product.category_tree;

/**
 * An entry of the product category tree: a category with child entries (CategoryTreeNode) or a
 * single product (ProductTreeNode).
 */
public interface TreeNode {
}
