package app.core;

import android.os.RemoteException;

import java.util.Arrays;

public final class CompositeHandle extends AbstractTargetController
{
    /**
     * Unbinds the handles in array order. The first RemoteException stops the loop, so later
     * handles stay bound.
     */
    @Override
    public final void reset() {
        PolylineInfo[] handles;
        for (int length = (handles = this.handles).length, i = 0; i < length; ++i) {
            final PolylineInfo handle = handles[i];
            try {
                handle.binding.unbind();

            } catch (RemoteException ex) {
                // Wrapped in a StorageException because reset cannot declare RemoteException.
                throw new StorageException(ex);
            }
        }
    }

    @Override
    public final void setActive(final boolean b) {
    }

    /**
     * Two handles are equal when their arrays hold equal entries in the same order.
     */
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o != null && o instanceof CompositeHandle && Arrays.equals(this.handles, ((CompositeHandle)o).handles));
    }

    @Override
    public final int hashCode() {
        // A null array hashes to 0, giving 31.
        return 31 + Arrays.hashCode(this.handles);
    }

    public PolylineInfo[] handles;
}
