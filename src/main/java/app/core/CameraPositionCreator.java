/*
 * Rebuilds a VisibleRegionData from a parcel written in field-tagged form. After the header check,
 * the loop reads one header int per field and dispatches on its field id. Ids 2 to 5 fill the four
 * LatLng values in order, id 6 fills the LatLngBounds, and any other id is skipped. A field that
 * is absent from the parcel reaches the constructor as null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // t is the end position of this object's data, and reading continues only while
        // dataPosition is below it.
        int t = ParcelUtils2.validateObjectHeader(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        LatLng latLng3 = null;
        LatLng latLng4 = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id; the
            // full header is still passed on so each reader can find the field's size.
            switch ((char) readInt) {
                case 2:
                    latLng = ParcelUtils2.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    latLng2 = ParcelUtils2.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 4:
                    latLng3 = ParcelUtils2.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 5:
                    latLng4 = ParcelUtils2.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 6:
                    latLngBounds = ParcelUtils2.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    ParcelUtils2.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        ParcelUtils2.ensureAtEnd(t, parcel);
        return new VisibleRegionData(latLng, latLng2, latLng3, latLng4, latLngBounds);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives the typed array that Parcelable arrays of this object need.
        return new VisibleRegionData[i];
    }
}
