/*
 * Handles binder transaction code 1 by writing a no-exception header and the integer 0 to the
 * reply, then returning true; any other code returns false and is left unhandled.
 */
package app.core;

import android.os.Parcel;

public abstract class TransactionHandler extends BaseNodeImpl {
    public TransactionHandler(final String desc, final int transactId) {
        super(desc,transactId);
    }

    @Override
    public final boolean onTransact(final int transactId, final Parcel data, final Parcel reply) {
        if (transactId==1) {
            ((RemoteService)this).delegate.getClass();
            reply.writeNoException();
            final int status=ReplyCodes.STATUS;
            reply.writeInt(0);
            return true;
        }
        return false;
    }
}
