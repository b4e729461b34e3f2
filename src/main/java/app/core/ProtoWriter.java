/*
 * Maps typed protobuf field writes onto a CodedOutputStream: each method takes a field number and
 * a value, converts the value where needed (raw float or double bits, ZigZag for signed ints) and
 * forwards it to one of the stream's write calls. The constructor also stores this writer back
 * into the stream, and writeGroup relies on that. Methods with an int value take the field number
 * first, while those with a long or double value take the value first.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import android.os.Message;
import androidx.datastore.preferences.protobuf.ByteString;

public final class ProtoWriter {
    public final CodedOutputStream output;

    public ProtoWriter(CodedOutputStream codedOutputStream) {
        Charset charset = ProtoUtil.UTF8;
        // A null stream fails here with a NullPointerException naming "output", before any field
        // is set.
        if (codedOutputStream == null) {
            throw new NullPointerException("output");
        }
        CodedOutputStream outputStream = codedOutputStream;
        this.output = outputStream;
        // writeGroup passes this back-reference to the schema as output.b, so the nested message
        // is written through this same writer.
        outputStream.b = this;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        CodedOutputStream output = this.output;
        output.N0(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString byteString) throws IOException {
        CodedOutputStream output = this.output;
        output.P0(fieldNumber, byteString);
    }

    public final void writeDouble(double value, int fieldNumber) throws IOException {
        CodedOutputStream output = this.output;
        // Raw bits keep the exact NaN bit pattern instead of collapsing every NaN to one canonical
        // value; the bits then go out the same way as in writeFixed64.
        long bits = Double.doubleToRawLongBits(value);
        output.T0(bits, fieldNumber);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        CodedOutputStream output = this.output;
        // writeFixed32, writeSFixed32 and writeFloat all end in V0 with an int, so the same bits
        // give the same call.
        output.V0(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        CodedOutputStream output = this.output;
        output.R0(fieldNumber, value);
    }

    public final void writeFixed64(long value, int fieldNumber) throws IOException {
        CodedOutputStream output = this.output;
        output.T0(value, fieldNumber);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream output = this.output;
        int bits = Float.floatToRawIntBits(value);
        output.V0(fieldNumber, bits);
    }

    public final void writeGroup(int fieldNumber, MessageSchema messageSchema, Object object) throws IOException {
        Message message = (Message) object;
        CodedOutputStream output = this.output;
        // The message is written between two d1 calls for the same field number, first with 3 and
        // then with 4, so both calls must stay around the schema call.
        output.d1(fieldNumber, 3);
        messageSchema.writeTo(message, output.b);
        output.d1(fieldNumber, 4);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        CodedOutputStream output = this.output;
        output.V0(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) throws IOException {
        CodedOutputStream output = this.output;
        output.T0(value, fieldNumber);
    }

    public final void writeMessage(int fieldNumber, MessageSchema messageSchema, Object object) throws IOException {
        CodedOutputStream output = this.output;
        output.X0(fieldNumber, (Message) object, messageSchema);
    }

    public final void writeAny(int fieldNumber, Object object) throws IOException {
        // A ByteString goes to a1; any other object is cast to Message for Z0, so an object of
        // another type throws ClassCastException.
        boolean isBytes = object instanceof ByteString;
        CodedOutputStream output = this.output;
        if (isBytes) {
            output.a1(fieldNumber, (ByteString)object);
        } else {
            Message message = (Message)object;
            output.Z0(fieldNumber, message);
        }
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        CodedOutputStream output = this.output;
        output.R0(fieldNumber, value);
    }

    public final void writeUInt64(long value, int fieldNumber) throws IOException {
        CodedOutputStream output = this.output;
        output.g1(value, fieldNumber);
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        CodedOutputStream output = this.output;
        // ZigZag encoding; an int shift by -1 shifts by 31
        int shift = -1;
        int sign = value >> shift;
        // For -3 the sign is -1, -3 << 1 is -6, and -6 ^ -1 is 5; for 3 the sign is 0 and the
        // result is 6.
        int zigZag = value << 1 ^ sign;
        output.e1(fieldNumber, zigZag);
    }

    public final void writeSInt64(long value, int fieldNumber) throws IOException {
        CodedOutputStream output = this.output;
        // ZigZag encoding
        long shift = 63;
        long sign = value >> shift;
        // Shift binds tighter than ^, so for -1 this gives -2 ^ -1 = 1, and for 1 it gives 2.
        long zigZag = value << 1 ^ sign;
        output.g1(zigZag, fieldNumber);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        CodedOutputStream output = this.output;
        output.e1(fieldNumber, value);
    }

    public final void writeInt64(long value, int fieldNumber) throws IOException {
        CodedOutputStream output = this.output;
        output.g1(value, fieldNumber);
    }
}
