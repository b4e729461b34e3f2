package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface. Each call crosses a process boundary and can fail with RemoteException.
 */
public interface RemoteCallback extends IInterface {
	
	void startTracking() throws RemoteException;
	
	void setTracking(boolean isTracking) throws RemoteException;
}
