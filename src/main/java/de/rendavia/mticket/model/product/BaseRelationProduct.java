/*
 * Wraps a relation answer so that it can back a product form through PresentableProduct and travel
 * in a Parcel. Identification comes from the wrapped product, while the layout blocks are this
 * answer's own list.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to a relation request for an external product: the product to show, or
 * without one the layout blocks to ask for more input.
 */
public class BaseRelationProduct implements PresentableProduct, Parcelable {
    private BaseProduct product;
    private List<BaseLayoutBlock> layout_blocks;

    public BaseRelationProduct() {
    }

    protected BaseRelationProduct(Parcel in) {
        product = in.readParcelable(BaseProduct.class.getClassLoader());
        layout_blocks = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
    }

    public BaseProduct getProduct() {
        return product;
    }

    @Override
    public List<BaseLayoutBlock> getLayoutBlocks() {
        // Unlike BaseProduct, returns the blocks as stored without binding an identifier; when the
        // list is null, a new empty list comes back.
        return layout_blocks != null ? layout_blocks : new ArrayList<>();
    }

    @Override
    public ProductIdentifier getProductIdentifier() {
        // Null when the answer carries only layout blocks and no product.
        return product != null ? product.getProductIdentifier() : null;
    }

    @Override
    public String getTicketMatchingName() {
        // Follows the same null rule as getProductIdentifier.
        return product != null ? product.getTicketMatchingName() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the product first and then the blocks, the order in which the Parcel constructor
        // reads them.
        dest.writeParcelable(product, flags);
        ParcelableUtils.writeParcelableList(dest, layout_blocks, flags);
    }

    public static final Parcelable.Creator<BaseRelationProduct> CREATOR = new Parcelable.Creator<BaseRelationProduct>() {
        @Override
        public BaseRelationProduct createFromParcel(Parcel in) {
            return new BaseRelationProduct(in);
        }

        @Override
        public BaseRelationProduct[] newArray(int size) {
            return new BaseRelationProduct[size];
        }
    };
}
