/*
 * Observer whose onChanged throws a NullPointerException for any value.
 */
package app.core;

public final class ResultDispatcher2 implements Observer2<ProductActionHandler> {

    @Override
    public final void onChanged(ProductActionHandler productActionHandler) {
        throw null;
    }
}
