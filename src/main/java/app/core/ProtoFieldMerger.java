/*
 * Abstract helper that reads and writes protocol buffer fields a message schema does not know,
 * keeping them in unknown-field sets. mergeFrom decodes one tag the reader has already read, reads
 * the value for its wire type and passes it to the matching abstract read method, and it recurses
 * for groups. Subclasses provide the storage, merging, sizing and writing of those sets.
 */
package app.core;

import java.io.IOException;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public abstract class ProtoFieldMerger<T, B> {
    public abstract void completeGroup(int fieldNumber, Object unknownFields, Object group);

    public abstract UnknownFieldSetLite getBuilder(Object message);

    /**
     * Returns true when a field was consumed and false on an end-group tag, which lets the group
     * loop stop; the reader must be a FieldReader already placed on a tag.
     */
    public final boolean mergeFrom(B target, Tagged2 reader) {
        try {
            FieldReader fieldReader = (FieldReader) reader;
            int tag = fieldReader.tag;
            // Standard tag split: for tag 26 the field number is 26 >>> 3 = 3 and the wire type is
            // 26 & 7 = 2, a length-delimited field.
            int fieldType = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    fieldReader.requireWireType(0);
                    readVarintField(fieldType, fieldReader.stream.readVarint(), target);
                    return true;
                case 1:
                    fieldReader.requireWireType(1);
                    readFixed64Field(fieldType, fieldReader.stream.readFixed64(), target);
                    return true;
                case 2:
                    readLengthDelimited(target, fieldType, fieldReader.readBytes());
                    return true;
                case 3:
                    UnknownFieldSetLite unknownFields = newGroup();
                    // Expected closing tag for this group; for example, field 5 gives (5 << 3) | 4
                    // = 44, and any other tag fails the check below.
                    int endTag = (fieldType << 3) | 4;
                    // Nested fields are read into a new group set until the reader returns
                    // Integer.MAX_VALUE or a nested call returns false on an end-group tag.
                    while (fieldReader.readFieldNumber() != Integer.MAX_VALUE) {
                        if (!mergeFrom((B) unknownFields, fieldReader)) {
                            break;
                        }
                    }
                    if (endTag != fieldReader.tag) {
                        throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                    }
                    completeGroup(fieldType, target, build(unknownFields));
                    return true;
                case 4:
                    return false;
                case 5:
                    fieldReader.requireWireType(5);
                    readFixed32Field(fieldType, fieldReader.stream.readFixed32(), target);
                    return true;
                default:
                    throw InvalidProtocolBufferException.invalidWireType();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public abstract void mergeInto(Object message, T unknownFields);

    public abstract UnknownFieldSetLite mergeFields(Object left, Object right);

    public abstract UnknownFieldSetLite getImmutable(Object message);

    public abstract void makeImmutable(Object message);

    public abstract int computeSizeOf(T unknownFields);

    public abstract int getSerializedSize(T unknownFields);

    public abstract void reset();

    public abstract UnknownFieldSetLite build(Object unknownFields);

    public abstract void writeFieldsInto(Object message, B target);

    public abstract void readVarintField(int fieldNumber, long value, Object unknownFields);

    public abstract void readFixed32Field(int fieldNumber, int value, Object unknownFields);

    public abstract void readFixed64Field(int fieldNumber, long value, Object unknownFields);

    public abstract void readLengthDelimited(B target, int fieldNumber, ByteString input);

    public abstract void writeTo(Object message, FieldWriter writer) throws IOException;

    public abstract void writeFieldsTo(Object message, FieldWriter writer) throws IOException;

    public abstract UnknownFieldSetLite newGroup();

    // Passes checked exceptions from the reader on without declaring them.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // Being declared to return RuntimeException lets callers write throw rethrow(...); the
        // cast is unchecked, so the original throwable propagates unchanged.
        throw (E) thrown;
    }
}
