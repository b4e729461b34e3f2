package de.rendavia.mticket.buyticket.category;

import de.rendavia.mticket.model.product.category_tree.TreeNode;

import eos.ValueHolder;

import java.util.List;

/**
 * Source of the category tree, wrapped in a ValueHolder.
 */
public interface CategoryRepository {
    ValueHolder<List<TreeNode>> getCategoryList();
}
