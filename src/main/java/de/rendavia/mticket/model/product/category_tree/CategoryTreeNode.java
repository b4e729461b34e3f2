package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.category_tree.app_models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the tree with its child entries. getItems returns the live list.
 */
public class CategoryTreeNode implements TreeNode {
    private Category category;
    private final List<TreeNode> items = new ArrayList<>();

    public CategoryTreeNode() {
    }

    public CategoryTreeNode(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public List<TreeNode> getItems() {
        return items;
    }

    public void addItems(List<TreeNode> nodes) {
        items.addAll(nodes);
    }
}
