/*
 * Pairs a relation product with the guid it belongs to and its creation time, and carries all
 * three through a Parcel unchanged. The fields are final, so an entry is replaced rather than
 * updated.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A loaded external product kept in the saved state with the guid it was loaded for and the time
 * it was created, so a restore can check both.
 */
public class ExternalProductCache implements Parcelable {
    private final String guid;
    private final BaseRelationProduct externalProduct;
    private final Date createdAt;

    public ExternalProductCache(String guid, BaseRelationProduct externalProduct) {
        this.guid = guid;
        this.externalProduct = externalProduct;
        // Taken from the clock at construction; a Parcel restore keeps this time instead of taking
        // a new one, so the entry's age keeps counting across the restore.
        this.createdAt = new Date();
    }

    protected ExternalProductCache(Parcel in) {
        guid = in.readString();
        externalProduct = in.readParcelable(BaseRelationProduct.class.getClassLoader());
        createdAt = new Date(in.readLong());
    }

    public String getGuid() {
        return guid;
    }

    public BaseRelationProduct getExternalProduct() {
        return externalProduct;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeParcelable(externalProduct, flags);
        // Writes the creation time as epoch milliseconds; the Parcel constructor reads it back
        // after the guid and the product, in the same order.
        dest.writeLong(createdAt.getTime());
    }

    public static final Parcelable.Creator<ExternalProductCache> CREATOR = new Parcelable.Creator<ExternalProductCache>() {
        @Override
        public ExternalProductCache createFromParcel(Parcel in) {
            return new ExternalProductCache(in);
        }

        @Override
        public ExternalProductCache[] newArray(int size) {
            return new ExternalProductCache[size];
        }
    };
}
