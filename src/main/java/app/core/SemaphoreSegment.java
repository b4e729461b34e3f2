/*
 * Segment holding a fixed-size atomic array of cells, sized by wb8.f, which f() also reports so
 * the array length and the reported size always agree. g stores the shared marker wb8.e in one
 * cell and then calls the inherited h(). toString shows field c and the hash code.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends ba8<SemaphoreSegment> {
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int i) {
        super(id, prev, i);
        // Cells start as null, as AtomicReferenceArray does for every slot.
        this.cells = new AtomicReferenceArray(wb8.f);
    }

    @Override
    public final int f() {
        return wb8.f;
    }

    @Override
    public final void g(int index, CoroutineContext context) {
        h15 cancelled = wb8.e;
        // The cell is overwritten before h() runs, so h() already sees the marker in place.
        this.cells.set(index, cancelled);
        h();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
        builder.append(this.c);
        builder.append(", hashCode=");
        builder.append(this.hashCode());
        builder.append(']');
        return builder.toString();
    }
}
