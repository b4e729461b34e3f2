package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        List<Location> result = LocationResult.b;
        while (parcel.dataPosition() < position) {
            int readInt = parcel.readInt();
            if ((char) readInt != '\u0001') {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                result = SafeParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new LocationResult(result);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}
