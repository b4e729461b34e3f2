/*
 * insert stores a key at the heap's end, takes a handle from a free list kept inside positions,
 * then sifts the key up. swap keeps positions[handle] equal to each entry's current heap index.
 */
package app.core;

import kotlin.collections.ArraysKt;

// Binary min-heap whose entries are addressed by stable handles.
public final class IndexedMinHeap {
    public int size;
    public int[] keys;
    public int[] handles;
    public int[] positions;
    public int freeHead;

    public final int insert(int i) {
        int i2 = this.size + 1;
        int[] iArr = this.keys;
        if (i2 > iArr.length) {
            int length = iArr.length * 2;
            int[] iArr2 = new int[length];
            int[] iArr3 = new int[length];
            ArraysKt.copyInto(iArr, iArr2, 0, 0, iArr.length);
            ArraysKt.copyInto(this.handles, iArr3, 0, 0, this.handles.length);
            this.keys = iArr2;
            this.handles = iArr3;
        }
        int i3 = this.size;
        this.size = i3 + 1;
        int[] iArr4 = this.positions;
        if (this.freeHead >= iArr4.length) {
            int length2 = iArr4.length * 2;
            int[] iArr5 = new int[length2];
            // New slots chain to the next one, e.g. growing from 4 to 8 fills slots 4 to 7 with 5
            // to 8; the copy then restores the old part.
            for (int i4 = 0; i4 < length2; i4++) {
                iArr5[i4] = i4 + 1;
            }
            ArraysKt.copyInto(this.positions, iArr5, 0, 0, this.positions.length);
            this.positions = iArr5;
        }
        int i5 = this.freeHead;
        this.freeHead = this.positions[i5];
        this.keys[i3] = i;
        this.handles[i3] = i5;
        this.positions[i5] = i3;
        int i6 = this.keys[i3];
        while (i3 > 0) {
            // Parent index: heap index 4 gives 1 and 2 gives 0; the loop stops once the parent key
            // is not larger, so equal keys are not swapped.
            int i7 = ((i3 + 1) >> 1) - 1;
            if (this.keys[i7] <= i6) {
                break;
            }
            swap(i7, i3);
            i3 = i7;
        }
        return i5;
    }

    public final void swap(int i, int i2) {
        int[] iArr = this.keys;
        int[] iArr2 = this.handles;
        int[] iArr3 = this.positions;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        int i4 = iArr2[i];
        iArr2[i] = iArr2[i2];
        iArr2[i2] = i4;
        // positions is rewritten after the handles move, so a handle returned by insert still
        // finds its entry after any number of swaps.
        iArr3[iArr2[i]] = i;
        iArr3[iArr2[i2]] = i2;
    }
}
