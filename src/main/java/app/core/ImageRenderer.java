package app.core;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; renderBitmap may cross a process boundary and throw RemoteException.
 */
public interface ImageRenderer extends IInterface {
    v64 renderBitmap(Bitmap bitmap) throws RemoteException;
}
