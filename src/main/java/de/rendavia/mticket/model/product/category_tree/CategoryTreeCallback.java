package de.rendavia.mticket.model.product.category_tree;

import java.util.List;

/**
 * Receives the category tree that CategoryTreeAsyncTask read from the shared preferences.
 */
public interface CategoryTreeCallback {

    void onCategoryLoadedFromSharedPrefs(List<TreeNode> categoryTree);
}
