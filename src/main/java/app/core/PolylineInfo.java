package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * One polyline drawn on the map, held through its remote binding.
 */
public final class PolylineInfo {
    public final Binding binding;

    public PolylineInfo(Binding binding) {
        this.binding = binding;
    }

    /**
     * Binder interface to the polyline; unbind removes it from the map.
     */
    public interface Binding extends IInterface {
        void unbind() throws RemoteException;
    }
}
