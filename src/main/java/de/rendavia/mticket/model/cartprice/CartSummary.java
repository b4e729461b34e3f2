/*
 * Keeps the form blocks and errors of a priced cart's summary and can hand out copies of the
 * blocks for editing. Both lists pass through Parcels in the same order.
 */
package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The summary part of a priced cart: the layout blocks of the summary form and their errors.
 */
public class CartSummary implements Parcelable {
    /**
     * Both start empty, so a new summary returns empty lists from its getters.
     */
    private List<BaseLayoutBlock> layout_blocks = new ArrayList<>();
    private List<ValidationError> errors = new ArrayList<>();

    public CartSummary() {
    }

    protected CartSummary(Parcel in) {
        // Reads in the order writeToParcel writes: blocks first, then errors.
        layout_blocks = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
        errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
    }

    public List<BaseLayoutBlock> getLayoutBlocks() {
        return layout_blocks;
    }

    // Copies of the blocks, so a form built from them leaves the summary unchanged.
    public List<BaseLayoutBlock> getLayoutBlocksCopied() {
        // Returns an empty list, not null, when there are no blocks; each entry comes from the
        // block's own copy method.
        List<BaseLayoutBlock> copies = new ArrayList<>();
        if (layout_blocks != null) {
            for (BaseLayoutBlock block : layout_blocks) {
                copies.add(block.copy());
            }
        }
        return copies;
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        // Tests null and emptiness, so an absent list and an empty one both give false.
        return errors != null && !errors.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        ParcelableUtils.writeParcelableList(dest, layout_blocks, flags);
        ParcelableUtils.writeParcelableList(dest, errors, flags);
    }

    public static final Parcelable.Creator<CartSummary> CREATOR = new Parcelable.Creator<CartSummary>() {
        @Override
        public CartSummary createFromParcel(Parcel in) {
            return new CartSummary(in);
        }

        @Override
        public CartSummary[] newArray(int size) {
            return new CartSummary[size];
        }
    };
}
