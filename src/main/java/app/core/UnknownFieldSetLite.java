/*
 * Growable store of raw protobuf fields kept as parallel arrays. tags[i] and values[i] form one
 * entry, and only the first count entries are meaningful. Each tag packs the field number above
 * the low three wire-type bits. The wire type fixes the value's Java type: Long for 0 and 1,
 * Integer for 5, gm0 for 2 and a nested set for group 3. getSerializedSize and writeTo dispatch on
 * that wire type in the same way, and group entries recurse into the nested set. Instances built
 * as mutable accept addField; DEFAULT_INSTANCE is empty and rejects it.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * Shared empty instance with zero-length arrays and mutable false, so addField on it throws.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);

    public int count;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * -1 means the size has not been computed yet; getSerializedSize fills it in on first use.
     */
    public int memoizedSize = -1;

    public UnknownFieldSetLite() {
        // Fresh sets start empty with room for 8 entries and accept additions.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }


    /**
     * Makes sure that the arrays can hold at least {@code wantedCount} entries.
     */
    public final void ensureCapacity(final int wantedCount) {
        final int current = this.tags.length;
        if (wantedCount > current) {
            // New length is the largest of 1.5 times count, wantedCount and 8. With count 8 and
            // wantedCount 9 it becomes 12; from the zero-length default arrays, asking for 1 gives
            // 8.
            int increment = this.count / 2 + this.count;
            increment = Math.max(increment, wantedCount);
            increment = Math.max(increment, 8);

            this.tags = Arrays.copyOf(this.tags, increment);
            this.values = Arrays.copyOf(this.values, increment);
        }
    }


    /**
     * Returns the serialized size, computing it once and memoizing it.
     */
    public final int getSerializedSize() {
        // Once computed, the size is returned from the cache without recounting entries.
        if (this.memoizedSize != -1) {
            return this.memoizedSize;
        }


        int size = 0;
        final int localCount = this.count;
        for (int i = 0; i < localCount; i++) {
            final int tag = this.tags[i];
            // the low three bits hold the wire type, the rest the field number
            final int fieldNumber = tag >>> 3;
            // Tag 26 splits into field number 3 and wire type 2.
            final int wireType = tag & 7;

            switch (wireType) {
                case 0:
                    size += k61.J0((Long) values[i], fieldNumber);
                    break;
                case 5:
                    size += k61.s0(fieldNumber);
                    break;
                case 1:
                    size += k61.t0(fieldNumber);
                    break;
                case 2:
                    size += k61.p0(
                            fieldNumber, (gm0) values[i]);
                    break;
                case 3:
                    // The nested set's size plus the k61.G0 amount counted twice, matching the
                    // start and end markers that writeTo emits around a group.
                    size += k61.G0(fieldNumber) * 2
                            + ((UnknownFieldSetLite) values[i])
                            .getSerializedSize();
                    break;
                default:
                    // Wire type 4 and any other unhandled type end the computation with an
                    // exception.
                    throw new IllegalStateException(gj4.c());
            }
        }

        this.memoizedSize = size;
        return size;
    }

    /**
     * Appends a field with the given tag and value.
     */
    public final void addField(int tag, Object value) {
        // Immutable sets, including DEFAULT_INSTANCE, reject every addition.
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // Capacity is secured before writing, so tags and values stay the same length and index
        // count is always valid.
        ensureCapacity(this.count + 1);
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
    }


    /**
     * Serializes the set and writes it to {@code output}.
     */
    public final void writeTo(final m61 output) throws IOException {
        // An empty set writes nothing at all.
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; i++) {
            final int tag = this.tags[i];
            final Object value = this.values[i];
            final int fieldNumber = tag >>> 3;
            final int wireType = tag & 7;

            switch (wireType) {
                case 0:
                    output.j((Long) value, fieldNumber);
                    break;
                case 5:
                    output.e(fieldNumber, (Integer) value);
                    break;
                case 1:
                    output.f((Long) value, fieldNumber);
                    break;
                case 2:
                    output.b(fieldNumber, (gm0) value);
                    break;
                case 3: {
                    // The nested set is written between wire type 3 and wire type 4 markers for
                    // the same field number.
                    k61 stream = output.a;
                    // group start and end markers around the nested set
                    stream.Y0(fieldNumber, 3);
                    ((UnknownFieldSetLite) value).writeTo(output);
                    stream.Y0(fieldNumber, 4);
                    break;
                }
                default:
                    // Unhandled wire types stop the write with a RuntimeException, possibly after
                    // earlier entries have already been written.
                    throw new RuntimeException(gj4.c());
            }
        }
    }


    @Override
    public boolean equals(final Object object) {
        // Equal sets need the same count and, in the same order, the same tags and equal values in
        // the first count slots. Array capacity, the mutable flag and memoizedSize are not
        // compared.
        if (object == this) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (!(object instanceof UnknownFieldSetLite)) {
            return false;
        }

        final UnknownFieldSetLite other = (UnknownFieldSetLite) object;

        int count = this.count;
        final boolean clash = (count != other.count);
        if (clash) {
            return false;
        }

        final int[] tags = this.tags;
        final int[] otherTags = other.tags;
        for (int i = 0; i < count; i++) {

            if (tags[i] != otherTags[i]) {
                return false;
            }
        }

        final Object[] values = this.values;
        final Object[] otherValues = other.values;
        count = this.count;
        for (int i = 0; i < count; i++) {
            if (!values[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only count and the first count tags and values, which keeps it in step with equals.
        // An empty set gives 31*17+0 = 527, then 31*527+17 = 16354, then 31*16354+17 = 506991.
        int result = 17;
        final int localCount = this.count;
        result = 31 * result + localCount;
        final int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < localCount; i++) {
            tagsHash = 31 * tagsHash + tags[i];
        }
        result = 31 * result + tagsHash;
        final Object[] values = this.values;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = 31 * valuesHash + values[i].hashCode();
        }
        result = 31 * result + valuesHash;
        return result;
    }
}
