/*
 * Adapts UnknownFieldSet to the protobuf unknown-field schema. The put methods append values under
 * tags built as the field number shifted left three bits, ORed with the wire type. The builder
 * methods read or replace the unknownFields of a GeneratedMessage, and mergeBuilders concatenates
 * two sets. The size and write methods emit entries as plain fields or as message set items. Each
 * set carries a mutable flag: the immutability methods clear it, and in-place merging requires it.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

public final class UnknownFieldSetSchema extends UnknownFieldSchema {

	/**
	 * Wire type 5 is fixed32, so field 4 gets tag 4 << 3 | 5 = 37; the methods below use 1 for
	 * fixed64, 3 for a start group, 2 for length-delimited and 0 for varint.
	 */
	@Override
	public final void putFixed32(int fieldNumber, int value, Object fields) {
		((UnknownFieldSet) fields).addField(fieldNumber << 3 | 5, Integer.valueOf(value));
	}

	@Override
	public final void putFixed64(int fieldNumber, long value, Object fields) {
		((UnknownFieldSet) fields).addField(fieldNumber << 3 | 1, Long.valueOf(value));
	}

	@Override
	public final void putGroup(int fieldNumber, Object fields, Object group) {
		((UnknownFieldSet) fields).addField(fieldNumber << 3 | 3, (UnknownFieldSet) group);
	}

	@Override
	public final void writeLengthDelimited(Object fields, int fieldNumber, ByteString byteString) {
		((UnknownFieldSet) fields).addField(fieldNumber << 3 | 2, byteString);
	}

	@Override
	public final void putVarint64(int fieldNumber, long value, Object fields) {
		((UnknownFieldSet) fields).addField(fieldNumber << 3, Long.valueOf(value));
	}

	@Override
	public final UnknownFieldSet newBuilderFrom(Object message) {
		// The shared EMPTY set is replaced by a fresh set stored on the message, so later adds do
		// not touch the shared instance.
		UnknownFieldSet unknownFieldSet = ((GeneratedMessage) message).unknownFields;
		if (unknownFieldSet == UnknownFieldSet.EMPTY) {
			unknownFieldSet = new UnknownFieldSet();
			((GeneratedMessage) message).unknownFields = unknownFieldSet;
		}
		return unknownFieldSet;
	}

	@Override
	public final UnknownFieldSet newBuilderCopy(Object message) {
		// Returns the message's own set without making a copy, so changes through it reach the
		// message.
		return ((GeneratedMessage) message).unknownFields;
	}

	@Override
	public final int getSerializedSize(Object fields) {
		return ((UnknownFieldSet) fields).getSerializedSize();
	}

	// size of the fields written as message set items, memoized on the set
	@Override
	public final int computeSerializedSize(Object fields) {
		UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fields;
		int size = unknownFieldSet.memoizedSize;
		// -1 marks a size not yet computed; any other value is returned from the memo.
		if (size != -1) {
			return size;
		}
		size = 0;
		for (int i = 0; i < unknownFieldSet.count; i++) {
			int tag = unknownFieldSet.tags[i];
			int fieldNumber = tag >>> 3;
			ByteString byteString = (ByteString) unknownFieldSet.values[i];
			// Each entry is sized as a group on field 1 holding the field number as field 2 and
			// the value as bytes field 3, so every value must be a ByteString. Example: field 100
			// with 5 bytes costs 7 + 2 + 1 + 1 = 11.
			size += CodedOutputStream.computeBytesSize(3, byteString) + CodedOutputStream.computeUInt32Size(2, fieldNumber) + CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeTagSize(1);
		}
		unknownFieldSet.memoizedSize = size;
		return size;
	}

	@Override
	public final void makeImmutable(Object message) {
		// Clears the flag on the message's set, after which mergeBuilders throws rather than
		// append into it.
		UnknownFieldSet unknownFieldSet = ((GeneratedMessage) message).unknownFields;
		if (unknownFieldSet.mutable) {
			unknownFieldSet.mutable = false;
		}
	}

	@Override
	public final UnknownFieldSet mergeBuilders(Object target, Object source) {
		UnknownFieldSet unknownFieldSet = (UnknownFieldSet) target;
		UnknownFieldSet other = (UnknownFieldSet) source;
		UnknownFieldSet empty = UnknownFieldSet.EMPTY;
		// An empty source leaves the target unchanged, and an empty target gets a new set holding
		// the source entries. Otherwise the source is appended in place, which needs a mutable
		// target and throws UnsupportedOperationException on a frozen one.
		if (!empty.equals(other)) {
			if (empty.equals(unknownFieldSet)) {
				int count = unknownFieldSet.count + other.count;
				int[] tags = Arrays.copyOf(unknownFieldSet.tags, count);
				System.arraycopy(other.tags, 0, tags, unknownFieldSet.count, other.count);
				Object[] values = Arrays.copyOf(unknownFieldSet.values, count);
				System.arraycopy(other.values, 0, values, unknownFieldSet.count, other.count);
				return new UnknownFieldSet(count, tags, values, true);
			}
			if (!other.equals(empty)) {
				if (unknownFieldSet.mutable) {
					int count = unknownFieldSet.count + other.count;
					unknownFieldSet.ensureCapacity(count);
					System.arraycopy(other.tags, 0, unknownFieldSet.tags, unknownFieldSet.count, other.count);
					System.arraycopy(other.values, 0, unknownFieldSet.values, unknownFieldSet.count, other.count);
					unknownFieldSet.count = count;
				} else {
					throw new UnsupportedOperationException();
				}
			}
		}
		return unknownFieldSet;
	}

	@Override
	public final UnknownFieldSet newBuilder() {
		return new UnknownFieldSet();
	}

	/**
	 * Both setters store the given set by reference on the message.
	 */
	@Override
	public final void setToMessage(Object message, Object fields) {
		((GeneratedMessage) message).unknownFields = (UnknownFieldSet) fields;
	}

	@Override
	public final void setBuilderFromMessage(Object message, Object fields) {
		((GeneratedMessage) message).unknownFields = (UnknownFieldSet) fields;
	}

	@Override
	public final void resetCache() {
	}

	@Override
	public final UnknownFieldSet toImmutable(Object fields) {
		// Freezes the given set and returns that same object.
		UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fields;
		if (unknownFieldSet.mutable) {
			unknownFieldSet.mutable = false;
		}
		return unknownFieldSet;
	}

	@Override
	public final void writeTo(Object fields, ProtoWriter protoWriter) throws IOException {
		((UnknownFieldSet) fields).writeTo(protoWriter);
	}

	@Override
	public final void writeMessageSetTo(Object fields, ProtoWriter protoWriter) throws IOException {
		UnknownFieldSet unknownFieldSet = (UnknownFieldSet) fields;
		for (int i = 0; i < unknownFieldSet.count; i++) {
			// A message set item is keyed by the field number alone; the wire-type bits are dropped.
			protoWriter.writeAny(unknownFieldSet.tags[i] >>> 3, unknownFieldSet.values[i]);
		}
	}
}
