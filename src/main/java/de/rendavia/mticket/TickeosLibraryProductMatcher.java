package de.rendavia.mticket;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.core.TickeosLibraryProduct;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.JsonProductIdentifierTickeos;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductPeer;

/**
 * Finds the local product of a library product: the main product by its id among the shop's own
 * products, and for every sub-product id the sub-product field of the main product that offers it.
 * The product exists only when the main product and all sub-products are found.
 */
public class TickeosLibraryProductMatcher {

    private final BaseProduct mProduct;

    private final HashMap<String, ProductIdentifier> mSubProducts = new HashMap<>();

    private boolean mAllSubProductsMatched = true;

    public TickeosLibraryProductMatcher(Context context, TickeosLibraryProduct libraryProduct) {
        final ProductPeer productPeer = new ProductPeer(DatabaseProvider.getInstance(context));
        mProduct = productPeer.getProductByIdentifier(getIdentifier(libraryProduct.getProductIdentifier()));
        if (mProduct == null || libraryProduct.subProducts == null) {
            return;
        }
        for (Object subProductId : libraryProduct.subProducts) {
            final BaseLayoutField field = findSubProductField(mProduct.getSubProductFields(), String.valueOf(subProductId));
            if (field == null) {
                mAllSubProductsMatched = false;
                return;
            }
            mSubProducts.put(field.getName(), getIdentifier(String.valueOf(subProductId)));
        }
    }

    private static ProductIdentifier getIdentifier(String productId) {
        final ProductIdentifier identifier = new JsonProductIdentifierTickeos();
        identifier.setType("TICKeos");
        identifier.setService("tickeos");
        identifier.setId(productId);
        return identifier;
    }

    // The first sub-product field not yet taken whose list holds the given id.
    private BaseLayoutField findSubProductField(List<BaseLayoutField> fields, String subProductId) {
        for (BaseLayoutField field : fields) {
            if (mSubProducts.containsKey(field.getName())) {
                continue;
            }
            for (ProductIdentifier identifier : field.getSubProductIdentifiers()) {
                if (subProductId.equals(identifier.getId())) {
                    return field;
                }
            }
        }
        return null;
    }

    public boolean isExistingProduct() {
        return mProduct != null && mAllSubProductsMatched;
    }

    public BaseProduct getProduct() {
        return mProduct;
    }

    /**
     * The matched sub-products: name of the sub-product field to the identifier of the sub-product.
     */
    public HashMap<String, ProductIdentifier> getSubProductHashMap() {
        return mSubProducts;
    }
}
