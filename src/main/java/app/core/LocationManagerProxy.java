/*
 * Client side of a Binder interface named by the descriptor passed to ParcelProxy. Each method
 * obtains a parcel, writes its arguments in a fixed order and sends a transaction with a fixed
 * code. Codes and argument order must match what the remote service reads. getLastLocation and
 * getLocationAvailability use transactForResult, read one parcelable from the reply and recycle
 * it; every other method sends through transactVoid.
 */
package app.core;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

public final class LocationManagerProxy extends ParcelProxy implements LocationManagerService {
    public LocationManagerProxy(IBinder binder) {
        // The descriptor string must equal the one the remote Binder expects for these transaction
        // codes.
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void submitUpdate(UpdateData update) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, update);
        this.transactVoid(59, parcel);
    }

    @Override
    public final void requestWithCallback(RequestParams params, ResultListener listener) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, params);
        // Listeners are written as Binder objects, so the remote process can call back into them.
        ParcelHelper.writeBinder(parcel, listener);
        this.transactVoid(82, parcel);
    }

    @Override
    public final void sendPendingIntent(PendingIntent intent) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, intent);
        this.transactVoid(6, parcel);
    }

    @Override
    public final void registerRequest(RegistrationData registration, LocationRequest request, StatusListener listener) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, registration);
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, listener);
        this.transactVoid(88, parcel);
    }

    @Override
    public final Location getLastLocation() {
        Parcel reply = this.transactForResult(7, this.obtainParcel());
        Location location = (Location)ParcelHelper.readParcelable(reply, Location.CREATOR);
        // The reply is recycled only after the Location is read from it and must not be used
        // afterwards.
        reply.recycle();
        return location;
    }

    @Override
    public final void query(QueryRequest request, QueryListener listener) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, listener);
        // The null string still takes its place as the last argument in the parcel the remote side
        // reads.
        parcel.writeString((String)null);
        this.transactVoid(63, parcel);
    }

    @Override
    public final LocationAvailability getLocationAvailability(String name) {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(name);
        // parcel now refers to the reply, which is the one read and recycled below.
        parcel = this.transactForResult(34, parcel);
        LocationAvailability availability = (LocationAvailability)ParcelHelper.readParcelable(parcel, LocationAvailability.CREATOR);
        parcel.recycle();
        return availability;
    }

    @Override
    public final void requestWithPendingIntent(IntentRequest request, PendingIntent intent, IntentListener listener) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, intent);
        ParcelHelper.writeBinder(parcel, listener);
        this.transactVoid(70, parcel);
    }

    @Override
    public final void sendRegistration(RegistrationData registration, StatusListener listener) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, registration);
        ParcelHelper.writeBinder(parcel, listener);
        this.transactVoid(89, parcel);
    }
}
