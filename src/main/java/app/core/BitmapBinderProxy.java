/*
 * Client-side binder proxy that sends a Bitmap in a parcel to the remote ImageRenderer and returns
 * an ObjectWrapper built from the binder in the reply.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapBinderProxy extends BaseBinderProxy implements ImageRenderer {
    @Override
    public final ObjectWrapper renderBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelUtils.writeParcelable(data, bitmap);
        // Transaction code 6 selects this call on the remote side; the reply carries one strong
        // binder.
        Parcel reply = this.transact(6, data);
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before the reply is recycled, because a recycled parcel must not be
        // read.
        reply.recycle();
        return wrapper;
    }

    public BitmapBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
