package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = m48.t(parcel);
        List<Location> result = LocationResult.b;
        while (parcel.dataPosition() < position) {
            int readInt = parcel.readInt();
            if ((char) readInt != '\u0001') {
                m48.s(readInt, parcel);
            } else {
                result = m48.i(parcel, readInt, Location.CREATOR);
            }
        }
        m48.j(position, parcel);
        return new LocationResult(result);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}
