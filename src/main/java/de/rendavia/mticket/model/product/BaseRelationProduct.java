package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The backend's answer to a relation request for an external product: the product to show.
 */
public class BaseRelationProduct implements Parcelable {
    private BaseProduct product;

    public BaseRelationProduct() {
    }

    protected BaseRelationProduct(Parcel in) {
        product = in.readParcelable(BaseProduct.class.getClassLoader());
    }

    public BaseProduct getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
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
