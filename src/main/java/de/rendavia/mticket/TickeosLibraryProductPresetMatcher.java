package de.rendavia.mticket;

import android.content.Context;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductPreset;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.product.ProductPresetPeer;

/**
 * Finds the stored product preset of a library simple product by its identifier, and the local
 * product of the preset's cart product. The product exists only when both are found and the
 * product is saleable now.
 */
public class TickeosLibraryProductPresetMatcher {

    private ProductPreset mProductPreset;

    private BaseProduct mProduct;

    public TickeosLibraryProductPresetMatcher(Context context, String identifier) {
        final DatabaseProvider databaseProvider = DatabaseProvider.getInstance(context);
        for (ProductPreset productPreset : new ProductPresetPeer(databaseProvider).queryAll()) {
            if (productPreset.getIdentifier() != null && productPreset.getIdentifier().equals(identifier)) {
                mProductPreset = productPreset;
                break;
            }
        }
        if (mProductPreset != null && mProductPreset.getCartProduct() != null) {
            mProduct = new ProductPeer(databaseProvider)
                    .getProductByIdentifier(mProductPreset.getCartProduct().getProductIdentifier());
        }
    }

    public boolean isExistingProduct() {
        return mProduct != null && !mProduct.isUnsaleable() && mProduct.isValidAt(System.currentTimeMillis());
    }

    public BaseProduct getProduct() {
        return mProduct;
    }

    public ProductPreset getProductPreset() {
        return mProductPreset;
    }
}
