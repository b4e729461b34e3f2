/*
 * Declares a use case that fills a category tree parsed from JSON with the given products and
 * exposes the filled tree as a flow of node lists.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.TreeNode;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public interface FillCategoryTreeWithProductsUseCase {

    /**
     * Kotlin suspend function seen from Java: the continuation receives the filled tree, and the
     * Object return is either that list or the coroutine suspension marker.
     */
    Object fillCategoryTree(String json, ArrayList<BaseProduct> assignedProducts, Continuation<? super List<? extends TreeNode>> continuation);

    Flow<List<TreeNode>> getFilledCategoryTree();
}
