/*
 * Binder interface with three remote calls: reset, a count query and a comparison with another
 * listener, which may be null.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface RemoteListener extends IInterface {

    void reset() throws RemoteException;

    int getCount() throws RemoteException;

    boolean isSameBinder(@Nullable RemoteListener remoteListener) throws RemoteException;

}
