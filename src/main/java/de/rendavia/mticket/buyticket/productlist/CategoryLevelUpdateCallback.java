package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.app_models.Category;

/**
 * Asked to show the entries of a category; with skipLevel no level is added to the path.
 */
public interface CategoryLevelUpdateCallback {

    void updateCategoryLevel(Category category, boolean skipLevel);
}
