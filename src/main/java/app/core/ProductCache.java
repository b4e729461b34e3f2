/*
 * Carries a loaded product layout through a Parcel together with its request id and creation time.
 * CREATOR rebuilds it through the Parcel constructor, which reads the fields in the order
 * writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A loaded external product kept in the saved state together with the request id it was loaded
 * for and the time it was created, so a restore can check both.
 */
public final class ProductCache implements Parcelable {
    public static final Parcelable.Creator<ProductCache> CREATOR = new Parcelable.Creator<ProductCache>() {
        @Override
        public ProductCache createFromParcel(Parcel in) {
            return new ProductCache(in);
        }

        @Override
        public ProductCache[] newArray(int size) {
            return new ProductCache[size];
        }
    };

    private final String requestId;
    private final ProductLayoutModel result;
    private final Date createdAt;

    public ProductCache(String requestId, ProductLayoutModel result) {
        this.requestId = requestId;
        this.result = result;
        // Records the time of construction. A copy restored from a Parcel keeps this original time
        // instead of taking a new one.
        this.createdAt = new Date();
    }

    public ProductCache(Parcel in) {
        this.requestId = in.readString();
        this.result = in.readParcelable(ProductLayoutModel.class.getClassLoader());
        // The read order must match writeToParcel: string, parcelable, long. Changing the order on
        // either side misreads the parcel.
        this.createdAt = new Date(in.readLong());
    }

    public String getRequestId() {
        return requestId;
    }

    public ProductLayoutModel getResult() {
        return result;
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
        dest.writeString(requestId);
        dest.writeParcelable(result, flags);
        // Written as epoch milliseconds. createdAt is never null here because both constructors
        // set it.
        dest.writeLong(createdAt.getTime());
    }
}
