/*
 * Carries one product identifier for a voucher and moves it between Android components as a
 * Parcelable. The parcel holds only the identifier, which the constructor reads back and
 * writeToParcel writes.
 */
package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * A product a voucher can be redeemed for, named by its identifier.
 */
public class VoucherProduct implements Parcelable {
    /**
     * Stays null when the no-argument constructor is used, because nothing in this class assigns
     * it except the parcel constructor.
     */
    private ProductIdentifier identifier;

    public VoucherProduct() {
    }

    protected VoucherProduct(Parcel in) {
        // The class loader of ProductIdentifier lets the nested Parcelable be rebuilt; a null
        // written by writeToParcel comes back as null.
        identifier = in.readParcelable(ProductIdentifier.class.getClassLoader());
    }

    public ProductIdentifier getProductIdentifier() {
        return identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must remain the only value written, matching the single read in the parcel
        // constructor.
        dest.writeParcelable(identifier, flags);
    }

    public static final Parcelable.Creator<VoucherProduct> CREATOR = new Parcelable.Creator<VoucherProduct>() {
        @Override
        public VoucherProduct createFromParcel(Parcel in) {
            return new VoucherProduct(in);
        }

        @Override
        public VoucherProduct[] newArray(int size) {
            return new VoucherProduct[size];
        }
    };
}
