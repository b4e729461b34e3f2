/*
 * Holds four containers whose kinds depend on the constructor argument: 1 selects map-style
 * containers (two ArrayMap3, a SparseArray and a LongSparseMap), while any other value selects
 * three empty ObjectBuffers and a 32-slot SolverVariable array.
 */
package app.core;

import android.util.SparseArray;
import androidx.constraintlayout.core.SolverVariable;

public final class CollectionHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The only non-final slot, so its container can be swapped after construction.
     */
    public Object fourth;

    public CollectionHolder(int i) {
        if (i != 1) {
            this.first = new ObjectBuffer(0);
            this.second = new ObjectBuffer(0);
            this.third = new ObjectBuffer(0);
            this.fourth = new SolverVariable[32];
            return;
        }
        this.first = new ArrayMap3();
        this.second = new SparseArray();
        this.third = new LongSparseMap();
        this.fourth = new ArrayMap3();
    }
}
