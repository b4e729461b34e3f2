/*
 * Read-only iterator over a Compose SlotTable from a start index up to an end index. It records
 * the table's g value at construction and throws ConcurrentModificationException if f is set then,
 * or if g differs on a later next call. Each next yields a SlotGroup for the current index and
 * advances by the value a22.i returns for it.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import androidx.compose.runtime.SlotTable;
import kotlin.jvm.internal.Intrinsics;

public final class SlotTableIterator implements Iterator<Object>, KotlinMarker {
    public final int end;
    public int index;
    public final int modCount;
    public final SlotTable table;

    public SlotTableIterator(int index, int end, SlotTable table) {
        Intrinsics.checkNotNullParameter(table, "table");
        this.table = table;
        this.end = end;
        this.index = index;
        this.modCount = table.g;
        if (table.f) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        // The index can advance by more than one, so it may step past end; the strict comparison
        // still ends iteration.
        return this.index < this.end;
    }

    @Override
    public Object next() {
        if (this.table.g != this.modCount) {
            throw new ConcurrentModificationException();
        }
        int i = this.index;
        int groupSize = a22.i(this.table.a, i);
        this.index = groupSize + i;
        SlotTable slotTable = this.table;
        return new SlotGroup(i, this.modCount, slotTable);
    }

    @Override
    public void remove() {
        // Removal always throws; the iterator never changes the table.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
