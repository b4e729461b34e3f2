/*
 * Base for schemas that collect protobuf fields a message does not know. Subclasses supply the
 * builder and storage operations. The one concrete method, parseField, reads the current tag from
 * a CodedFieldReader, decodes the value for its wire type and hands it to the matching put or read
 * method. For groups, it recurses into a fresh builder until the matching end-group tag.
 */
package app.core;

import java.io.IOException;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public abstract class UnknownFieldSchema<T, B> {
    public abstract void copyMessage(Object obj, T t);

    public abstract int getSerializedSize(T t);

    public abstract int getSerializedSizeLite(T t);

    public abstract void makeImmutable(Object obj);

    public abstract UnknownFieldSet mergeBuilders(Object obj, Object obj2);

    public abstract UnknownFieldSet newBuilder();

    public abstract UnknownFieldSet newBuilderCopy(Object obj);

    public abstract UnknownFieldSet newBuilderFrom(Object obj);

    public abstract void putFixed32(int i, int i2, Object obj);

    public abstract void putFixed64(int i, long j, Object obj);

    public abstract void putGroup(int i, Object fields, Object obj);

    public abstract void putVarint64(int i, long j, Object obj);

    public abstract void readFrom(Object obj, B b);

    public abstract void readMessage(B obj, int i, ByteString bytesarray);

    public abstract void resetCache();

    public abstract UnknownFieldSet toImmutable(Object obj);

    public abstract void writeMessageSetTo(Object obj, ProtoWriter protowriter) throws IOException;

    public abstract void writeTo(Object obj, ProtoWriter protowriter) throws IOException;

    public final boolean parseField(B b, FieldReader fieldReader) throws IOException {
        CodedFieldReader reader = (CodedFieldReader) fieldReader;
        int tag = reader.tag;
        // The low 3 bits of the tag are the wire type and the rest is the field number. For
        // example, tag 13 (binary 1101) is field 1 with wire type 5, a fixed32 value.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            // Wire types 6 and 7 are not defined by the protobuf format, so they
                            // fail here.
                            if (wireType != 5) {
                                throw InvalidProtocolBufferException.invalidWireType();
                            }
                            reader.requireWireType(5);
                            putFixed32(fieldNumber, reader.input.readFixed32(), b);
                            return true;
                        }
                        // An end-group tag returns false, which stops the group loop of the caller
                        // one level up.
                        return false;
                    }
                    UnknownFieldSet unknownFieldSet = newBuilder();
                    // The tag the group must end with. For example, field 3 gives (3 << 3) | 4 =
                    // 28.
                    int endTag = (fieldNumber << 3) | 4;
                    // Keeps parsing into the nested builder until getFieldNumber returns
                    // Integer.MAX_VALUE or a nested parseField returns false at an end-group tag.
                    while (reader.getFieldNumber() != Integer.MAX_VALUE && parseField((B) unknownFieldSet, reader)) {
                    }
                    // Reaching the end of input or a different end-group tag leaves a mismatch,
                    // which is reported as a malformed message.
                    if (endTag != reader.tag) {
                        throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                    }
                    // The nested set is made immutable before being passed to putGroup with the
                    // field number and the target.
                    putGroup(fieldNumber, b, toImmutable(unknownFieldSet));
                    return true;
                }
                // Wire type 2 is length-delimited; its raw bytes are handed to readMessage
                // unparsed.
                readMessage(b, fieldNumber, reader.readBytes());
                return true;
            }
            reader.requireWireType(1);
            putFixed64(fieldNumber, reader.input.readFixed64(), b);
            return true;
        }
        reader.requireWireType(0);
        putVarint64(fieldNumber, reader.input.readInt64(), b);
        return true;
    }
}
