/*
 * Parcelable description of a resource: identifier, hash, MIME type, size, URL and resource hash.
 * It is read through getters and written into a Parcel in a fixed order that the Parcel
 * constructor reads back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Resource2 extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<Resource2> CREATOR;
    private String hash;
    private String identifier;
    private String mime_type;
    private String resource_hash;
    private int size;
    private String url;

    static {
        // The creator rebuilds each object through the Parcel constructor.
        CREATOR = new Parcelable.Creator() {

            @Override
            public final Object createFromParcel(final Parcel parcel) {
                return new Resource2(parcel);
            }

            @Override
            public final Object[] newArray(final int n) {
                return new Resource2[n];
            }
        };
    }

    /**
     * Leaves every string null and size at 0.
     */
    public Resource2() {
    }

    /**
     * The argument order differs from the parcel order; size comes first here.
     */
    public Resource2(final int size, final String identifier, final String hash, final String mime_type, final String url, final String resource_hash) {
        this.identifier = identifier;
        this.hash = hash;
        this.mime_type = mime_type;
        this.size = size;
        this.url = url;
        this.resource_hash = resource_hash;
    }

    /**
     * Must read in the order writeToParcel writes: identifier, hash, mime_type, size, url,
     * resource_hash. Swapping two string reads would silently swap their values.
     */
    public Resource2(final Parcel parcel) {
        this.identifier = parcel.readString();
        this.hash = parcel.readString();
        this.mime_type = parcel.readString();
        this.size = parcel.readInt();
        this.url = parcel.readString();
        this.resource_hash = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getMimeType() {
        return this.mime_type;
    }

    public final String getResourceHash() {
        return this.resource_hash;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String toString() {
        // Appends the BaseModel text after the closing brace.
        return "Resource{identifier='" + this.identifier + '\'' + ", hash='" + this.hash + '\'' + ", mime_type='" + this.mime_type + '\'' + ", size=" + this.size + ", url='" + this.url + '\'' + ", resource_hash='" + this.resource_hash + '\'' + "} " + super.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Nothing from BaseModel is written, so an object read back carries only these six fields.
        parcel.writeString(this.identifier);
        parcel.writeString(this.hash);
        parcel.writeString(this.mime_type);
        parcel.writeInt(this.size);
        parcel.writeString(this.url);
        parcel.writeString(this.resource_hash);
    }
}
