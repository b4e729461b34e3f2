/*
 * Adapts a LocationModel to LocationReader. Name and street are copied once at construction, and
 * phone, location and accuracy are always null or 0.
 */
package app.core;

import android.location.Location;

public class LocationInfo implements LocationReader {
    public final String name;
    public final String address;
    public final String phone;

    @Override
    public final int getAccuracy() {
        return 0;
    }

    @Override
    public final Location getLocation() {
        return null;
    }

    public LocationInfo(LocationModel locationModel) {
        this.name = locationModel.getName();
        // The address is the model's street only; no other address parts are used.
        this.address = locationModel.getStreet();
        this.phone = null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getAddress() {
        return this.address;
    }

    @Override
    public final String getPhone() {
        return this.phone;
    }
}
