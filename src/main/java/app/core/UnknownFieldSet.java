/*
 * Growable store of protobuf fields kept as parallel arrays of tags and values, used to size,
 * write and compare fields in insertion order. Each tag packs the field number above three low
 * bits of wire type; values are a Long for varint and fixed64, an Integer for fixed32, a
 * ByteString for length-delimited data and a nested set for groups. addField appends while the set
 * is mutable, getSerializedSize caches its total, and writeTo emits the fields in the same order.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

public final class UnknownFieldSet {
    /**
     * Shared empty instance with zero-length arrays and mutable false, so addField on it throws.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * A value of -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;

    public int[] tags;
    /**
     * Only the first count slots of both arrays hold fields; the slots beyond them are spare
     * capacity.
     */
    public Object[] values;

    public UnknownFieldSet() {
        // A new mutable set starts with room for eight fields.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public final void ensureCapacity(int minCapacity) {
        int length = this.tags.length;
        if (minCapacity > length) {
            // Grows to 1.5 times the current count when that covers the request, otherwise to the
            // requested size, and never below 8. E.g. count 8 with a request for 9 gives 12; a
            // request for 1 on zero-length arrays with count 0 gives 8.
            int grown = this.count + (this.count / 2);
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            int[] newTags = Arrays.copyOf(this.tags, minCapacity);
            this.tags = newTags;
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // E.g. tag 10 splits into field number 1 and wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int fieldSize;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[index]).longValue();
                    fieldSize = CodedOutputStream.computeFixed64Size(fieldNumber);
                } else if (wireType != 2) {
                    if (wireType == 3) {
                        // a group is framed by a start and an end tag
                        fieldSize = ((UnknownFieldSet) this.values[index]).getSerializedSize() + (CodedOutputStream.computeTagSize(fieldNumber) * 2);
                    } else if (wireType != 5) {
                        // Wire type 4 and any type above 5 have no case here and fail.
                        throw new IllegalStateException(ProtoParseException.invalidWireType());
                    } else {
                        ((Integer) this.values[index]).intValue();
                        fieldSize = CodedOutputStream.computeFixed32Size(fieldNumber);
                    }
                } else {
                    fieldSize = CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) this.values[index]);
                }
            } else {
                // A varint's size depends on its value as well as on the field number.
                fieldSize = CodedOutputStream.computeUInt64Size(((Long) this.values[index]).longValue(), fieldNumber);
            }
            total += fieldSize;
        }
        // The total is cached, so later calls return it without looping again.
        this.memoizedSize = total;
        return total;
    }

    public final void addField(int tag, Object value) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tagArray = this.tags;
            int position = this.count;
            tagArray[position] = tag;
            this.values[position] = value;
            this.count = position + 1;
            return;
        }
        // Immutable sets, EMPTY among them, throw instead of appending.
        throw new UnsupportedOperationException();
    }


    public final void writeTo(ProtoWriter writer) throws IOException {
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    writer.output.writeTag(fieldNumber, 0);
                    writer.output.writeUInt64NoTag(((Long) value).longValue());
                } else if (wireType != 1) {
                    if (wireType == 2) {
                        writer.writeBytes(fieldNumber, (ByteString) value);
                    } else if (wireType == 3) {
                        CodedOutputStream output = writer.output;
                        output.writeTag(fieldNumber, 3);
                        ((UnknownFieldSet) value).writeTo(writer);
                        // The end tag uses wire type 4 to close the group opened with type 3,
                        // matching the two tags that getSerializedSize counts.
                        output.writeTag(fieldNumber, 4);
                    } else if (wireType != 5) {
                        throw new RuntimeException(ProtoParseException.invalidWireType());
                    } else {
                        writer.output.writeTag(fieldNumber, 5);
                        writer.output.writeFixed32NoTag(((Integer) value).intValue());
                    }
                } else {
                    writer.writeFixed64(((Long) value).longValue(), fieldNumber);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int ownCount = this.count;
        // Only the first count entries are compared, in order, so spare capacity is ignored and
        // the same fields added in a different order are unequal.
        if (ownCount != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        for (int index = 0; index < ownCount; index++) {
            if (ownTags[index] != otherTags[index]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = other.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            // Values compare with equals, so a Long and an Integer holding the same number are
            // unequal.
            if (!ownValues[index].equals(otherValues[index])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the count, then the tags, then the values of the first count entries only, so
        // equal sets hash equal; e.g. an empty set gives (527·31 + 17)·31 + 17 = 506991.
        int result = (this.count + 527) * 31;
        int[] tagArray = this.tags;
        int valueHash = 17;
        int tagHash = 17;
        for (int index = 0; index < this.count; index++) {
            tagHash = tagArray[index] + (tagHash * 31);
        }
        int combined = (result + tagHash) * 31;

        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valueHash = (valueHash * 31) + valueArray[index].hashCode();
        }
        return combined + valueHash;
    }
}
