/*
 * Supplies the category tree as a Flow of TreeNode lists that callers collect as a stream.
 */
package de.rendavia.mticket.buyticket.category;

import de.rendavia.mticket.model.product.category_tree.TreeNode;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface CategoryRepository {
    Flow<List<TreeNode>> getCategoryList();
}
