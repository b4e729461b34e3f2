/*
 * Binder proxy for RemoteListener. Each method fills a Parcel from zza() and sends it under a
 * fixed transaction code: 1 for reset, 16 for getCount and 15 for isSameBinder.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends com.google.android.gms.internal.common.zza implements RemoteListener {
    public ServiceProxy(IBinder iBinder, String descriptor, int mode) {
        super(iBinder, descriptor);
    }

    @Override
    public final void reset() throws RemoteException {
        zzD(1, zza());
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel reply = zzB(16, zza());
        int readInt = reply.readInt();
        // The reply parcel is recycled only after its value has been read.
        reply.recycle();
        return readInt;
    }

    @Override
    public final boolean isSameBinder(RemoteListener remoteListener) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, remoteListener);
        Parcel reply = zzB(15, data);
        // Any non-zero int in the reply means true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
