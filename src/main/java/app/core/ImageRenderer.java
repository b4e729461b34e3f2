/*
 * Binder interface with one remote call that takes a Bitmap, returns an IObjectWrapper and can
 * fail with RemoteException.
 */
package app.core;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface ImageRenderer extends IInterface {
    IObjectWrapper renderBitmap(Bitmap bitmap) throws RemoteException;
}
