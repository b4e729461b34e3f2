package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.TreeNode;

import eos.ValueHolder;
import eos.Z60;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for placing assignedProducts into the category tree described by the json string; the
 * filled tree is exposed through getFilledCategoryTree.
 */
public interface FillCategoryTreeWithProductsUseCase {

    Object fillCategoryTree(String json, ArrayList<BaseProduct> assignedProducts, Z60<? super List<? extends TreeNode>> continuation);

    ValueHolder<List<TreeNode>> getFilledCategoryTree();
}
