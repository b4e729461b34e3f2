/*
 * Client-side binder proxy that marshals a service request and its callbacks binder into a parcel
 * and sends them to the remote service broker in one blocking transaction.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements ITicketService {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(ServiceCallbacks iGmsCallbacks, ServiceRequest getServiceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(iGmsCallbacks);
                // Writes 1 before the request so the receiver knows a non-null request follows.
                data.writeInt(1);
                ParcelHelper.write(getServiceRequest, data, 0);
                this.remote.transact(46, data, reply, 0);
                // Rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as RemoteException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
