package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local side of a binder interface. It registers itself under the descriptor; user transactions
 * are checked against that descriptor and then handed to onTransact(code, data, reply).
 */
public abstract class BaseNodeImpl extends Binder implements IInterface {

    public BaseNodeImpl(String descriptor, int flags) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }

    /**
     * Handles one user transaction; false leaves it unhandled.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
