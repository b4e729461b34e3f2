/*
 * Holds the form for linking an external entitlement as layout blocks, which Gson fills from the
 * "layout_blocks" key. It passes between components as a Parcelable whose only content is that
 * list. ParcelableUtils writes the list and reads it back with the BaseLayoutBlock class loader.
 */
package de.rendavia.mticket.model.linkexternal;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The external entitlement form as layout blocks.
 */
public class ExternalEntitlementFieldsResponse implements Parcelable {
    /**
     * The field name equals the JSON key, so Gson maps it without a SerializedName annotation.
     */
    private List<BaseLayoutBlock> layout_blocks;

    public ExternalEntitlementFieldsResponse() {
    }

    protected ExternalEntitlementFieldsResponse(Parcel in) {
        // The read must mirror writeToParcel, which writes only this list.
        layout_blocks = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
    }

    public List<BaseLayoutBlock> getLayoutBlocks() {
        // Callers always get a list. When no blocks arrived, the result is a new empty list that
        // is not stored.
        return layout_blocks != null ? layout_blocks : new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.writeParcelableList(dest, layout_blocks, flags);
    }

    public static final Parcelable.Creator<ExternalEntitlementFieldsResponse> CREATOR = new Parcelable.Creator<ExternalEntitlementFieldsResponse>() {
        @Override
        public ExternalEntitlementFieldsResponse createFromParcel(Parcel in) {
            return new ExternalEntitlementFieldsResponse(in);
        }

        @Override
        public ExternalEntitlementFieldsResponse[] newArray(int size) {
            return new ExternalEntitlementFieldsResponse[size];
        }
    };
}
