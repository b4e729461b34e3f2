/*
 * Holds the customer data form as a list of layout blocks, together with a flag saying whether the
 * form was fetched with authentication. Gson fills layout_blocks from the JSON key of the same
 * name. The flag is transient, so Gson neither reads nor writes it, and the caller sets it through
 * the setter. Both values survive a parcel round trip, written and read in the same order.
 */
package de.rendavia.mticket.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer data form as layout blocks, and whether it was requested with authentication.
 */
public class CustomerDataFieldsResponse implements Parcelable {
    private List<BaseLayoutBlock> layout_blocks;
    /**
     * Because the field is transient, it is false after JSON parsing until
     * usedAuthentication(true) is called.
     */
    private transient boolean usedAuthentication;

    public CustomerDataFieldsResponse() {
    }

    /**
     * Lets code build the form from blocks it already holds; the flag starts as false.
     */
    public CustomerDataFieldsResponse(List<BaseLayoutBlock> layoutBlocks) {
        this.layout_blocks = layoutBlocks;
    }

    protected CustomerDataFieldsResponse(Parcel in) {
        layout_blocks = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
        // The byte follows the list, matching writeToParcel; any non-zero byte reads as true.
        usedAuthentication = in.readByte() != 0;
    }

    public List<BaseLayoutBlock> getLayoutBlocks() {
        // A null list is returned as a new empty list, so changes made to the result are lost.
        return layout_blocks != null ? layout_blocks : new ArrayList<>();
    }

    public boolean usedAuthentication() {
        return usedAuthentication;
    }

    public void usedAuthentication(boolean usedAuthentication) {
        this.usedAuthentication = usedAuthentication;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.writeParcelableList(dest, layout_blocks, flags);
        // The boolean is stored as byte 1 or 0, because the parcel is written with writeByte here
        // rather than as a boolean.
        dest.writeByte((byte) (usedAuthentication ? 1 : 0));
    }

    public static final Parcelable.Creator<CustomerDataFieldsResponse> CREATOR = new Parcelable.Creator<CustomerDataFieldsResponse>() {
        @Override
        public CustomerDataFieldsResponse createFromParcel(Parcel in) {
            return new CustomerDataFieldsResponse(in);
        }

        @Override
        public CustomerDataFieldsResponse[] newArray(int size) {
            return new CustomerDataFieldsResponse[size];
        }
    };
}
