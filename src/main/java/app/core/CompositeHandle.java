/*
 * Wraps a group of map polylines as one controller: reset takes every line off the map, setActive
 * does nothing, and equality and hashing follow the array contents. Two handles holding equal
 * lines in the same order therefore compare equal.
 */
package app.core;

import com.google.android.gms.maps.model.Polyline;

import java.util.Arrays;

public final class CompositeHandle extends AbstractTargetController
{
    /**
     * Removes the lines from the map in array order.
     */
    @Override
    public final void reset() {
        Polyline[] handles;
        for (int length = (handles = this.handles).length, i = 0; i < length; ++i) {
            final Polyline handle = handles[i];
            handle.remove();
        }
    }

    @Override
    public final void setActive(final boolean b) {
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o != null && o instanceof CompositeHandle && Arrays.equals(this.handles, ((CompositeHandle)o).handles));
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a null array is 0, so an unset handle hashes to 31.
        return 31 + Arrays.hashCode(this.handles);
    }

    public Polyline[] handles;
}
