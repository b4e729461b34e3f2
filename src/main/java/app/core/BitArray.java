/*
 * Builds a bitset sized to a serial descriptor's element count. The first 64 positions live in one
 * long and the rest in a word array, and positions beyond the count start out set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BitArray {
    public static final long[] EMPTY_WORDS = new long[0];
    public final SerialDescriptor descriptor;
    public final Function2<SerialDescriptor, Integer, Boolean> predicate;
    public long bits;
    public final long[] words;


    public BitArray(SerialDescriptor descriptor, JsonElementTracker.OptionalCheck predicate) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.descriptor = descriptor;
        this.predicate = predicate;
        int elementsCount = descriptor.getElementsCount();
        if (elementsCount <= 64) {
            // In Java, shifting a long by 64 is the same as shifting by 0, so a count of exactly
            // 64 is special-cased to 0. For 3 elements, -1L << 3 leaves only bits 0 to 2 clear.
            this.bits = elementsCount != 64 ? -1L << elementsCount : 0L;
            this.words = EMPTY_WORDS;
            return;
        }
        this.bits = 0;
        // The word array covers only elements 64 and up. For 100 elements, (99 >>> 6) gives 1
        // word, and because 100 & 63 = 36, bits 36 to 63 of that word are preset. For 128 elements
        // no fill is needed.
        int size = (elementsCount - 1) >>> 6;
        long[] wordArray = new long[size];
        // bits past the last element are marked as set
        if ((elementsCount & 0x3f) != 0) {
            wordArray[size - 1] = -1L << elementsCount;
        }
        this.words = wordArray;
    }
}
