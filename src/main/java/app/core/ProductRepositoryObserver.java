/*
 * Observer2 implementation for ProductRepositoryWrapperImpl; onChanged receives each changed value
 * as result.
 */
package app.core;

public final class ProductRepositoryObserver implements Observer2<ProductRepositoryWrapperImpl> {

    @Override
    public final void onChanged(final ProductRepositoryWrapperImpl result) {
        final ProductRepositoryWrapperImpl wrappedData = (ProductRepositoryWrapperImpl) (Object) result;
        throw null;
    }
}
