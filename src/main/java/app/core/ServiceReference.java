/*
 * Parcelable carrying three strings, ref, path and service, through an Android Parcel; CREATOR
 * rebuilds an instance from a Parcel and writeToParcel flattens it back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceReference implements Parcelable {
    public static final Parcelable.Creator<ServiceReference> CREATOR = new Parcelable.Creator<ServiceReference>() {
        @Override
        public ServiceReference createFromParcel(Parcel parcel) {
            return new ServiceReference(parcel);
        }

        @Override
        public ServiceReference[] newArray(int i) {
            // Allocates an empty array of length i, as Parcelable.Creator requires for unparceling
            // typed arrays.
            return new ServiceReference[i];
        }
    };
    private String path;
    private String ref;
    private String service;

    public ServiceReference(Parcel parcel) {
        ParcelUtils.checkNotEmpty(parcel);
        // Read order must match writeToParcel (ref, path, service); changing the order on only one
        // side puts each string into the wrong field.
        this.ref = parcel.readString();
        this.path = parcel.readString();
        this.service = parcel.readString();
    }

    public String getPath() {
        return this.path;
    }

    public String getRef() {
        return this.ref;
    }

    public String getService() {
        return this.service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ref);
        parcel.writeString(this.path);
        parcel.writeString(this.service);
    }
}
