/*
 * Client side of a binder interface: each call writes its argument into a parcel from obtainParcel
 * and sends it with transact under a fixed code, 2 for startTracking and 1 for setTracking.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBinderProxy extends BinderProxyBase implements RemoteCallback {
    public RemoteBinderProxy(IBinder remote, String descriptor, int authVersion) {
        super(remote, descriptor, authVersion);
    }

    @Override
    public final void startTracking() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // startTracking always sends the int 1 as its argument.
        obtainParcel.writeInt(1);
        transact(2, obtainParcel);
    }

    @Override
    public final void setTracking(boolean tracking) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The boolean travels as an int, 1 for true and 0 for false.
        obtainParcel.writeInt(tracking ? 1 : 0);
        transact(1, obtainParcel);
    }
}
