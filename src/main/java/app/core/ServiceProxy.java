package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends RemoteProxy implements RemoteListener {
    public ServiceProxy(IBinder iBinder, String descriptor, int mode) {
        super(iBinder, descriptor, mode);
    }

    @Override
    public final void reset() throws RemoteException {
        transactNoReply(1, obtainData());
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel reply = transactWithReply(16, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final boolean isSameBinder(RemoteListener remoteListener) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, remoteListener);
        Parcel reply = transactWithReply(15, data);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
