/*
 * Binder interface that delivers a Status result. The stub decodes transaction code 1 by reading a
 * Status, checking that the parcel was fully read, and calling onStatus. Any other code returns
 * false as unhandled.
 */
package app.core;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {

    void onStatus(Status status);

    public abstract static class StatusCallbackStub extends StubBinder implements StatusCallback {
        public StatusCallbackStub() {
            // The descriptor must match the interface token the remote side uses.
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @Override
        public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
            if (i == 1) {
                Status status = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
                ParcelCodec.checkFullyRead(parcel);
                onStatus(status);
                return true;
            } else {
                return false;
            }
        }
    }
}
