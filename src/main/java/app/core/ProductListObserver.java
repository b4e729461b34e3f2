/*
 * Observer for ProductListFragment2 items; onChanged casts the item and then throws a
 * NullPointerException through throw null.
 */
package app.core;

public final class ProductListObserver implements Observer2<ProductListFragment2> {
    @Override
    public final void onChanged(ProductListFragment2 item) {
        ProductListFragment2 productListFragment2 = (ProductListFragment2) (Object) item;
        throw null;
    }
}
