/*
 * Carries a map file's size, map name, file name and MIME type across Android Parcels. The Parcel
 * constructor reads back what writeToParcel writes, in the same order. CREATOR is the static entry
 * the platform uses to rebuild instances and arrays.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapFileInfo implements Parcelable {
    private int fileSize;
    private String mapName;
    private String fileName;
    private String mimeType;

    /**
     * Leaves fileSize at 0 and all three strings null; Parcel.writeString accepts null, so such an
     * object still parcels.
     */
    public MapFileInfo() {}

    public MapFileInfo(Parcel input) {
        ParcelUtils.checkNotEmpty(input);
        // Read order must mirror writeToParcel: one int, then mapName, fileName and mimeType.
        // Swapping any two reads silently mixes up the strings.
        this.fileSize = input.readInt();
        this.mapName = input.readString();
        this.fileName = input.readString();
        this.mimeType = input.readString();
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        destination.writeInt(fileSize);
        destination.writeString(mapName);
        destination.writeString(fileName);
        destination.writeString(mimeType);
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<MapFileInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new MapFileInfo(source);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new MapFileInfo[size];
        }
    };
}
