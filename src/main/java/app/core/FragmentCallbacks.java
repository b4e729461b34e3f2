package app.core;

/**
 * Told when the product list moves to another category level: a category to open, or null
 * together with true when a product was picked and the list is left.
 */
public interface FragmentCallbacks {
    void onCategorySelected(Category2 category, boolean productSelected);
}
