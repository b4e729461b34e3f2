/*
 * Thin protobuf field writer over a ProtoOutput, where each method forwards one field to the
 * output. Floating-point values go out as raw bits, and sint values are zigzag-encoded first. The
 * constructor stores itself in output.protoWriter, which writeGroup passes to the schema for the
 * nested fields. Argument order is not uniform: the 64-bit and double writers take the value first
 * and the field number second.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.MessageLite;

public final class ProtoWriter2 {
   public final ProtoOutput output;

   public ProtoWriter2(ProtoOutput output) {
      Charset charset = Internal.UTF_8;
      if (output == null) {
         throw new NullPointerException("output");
      }
      this.output = output;
      // Links the output back to this writer; writeGroup relies on this link for nested writes.
      output.protoWriter = this;
   }

   public final void writeBool(int fieldNumber, boolean value) throws IOException {
      output.writeBool(fieldNumber, value);
   }

   public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
      output.writeBytes(fieldNumber, value);
   }

   public final void writeDouble(double value, int fieldNumber) throws IOException {
      // The double's raw IEEE 754 bits go out as a fixed 64-bit field.
      output.writeFixed64(Double.doubleToRawLongBits(value), fieldNumber);
   }

   public final void writeFixed32(int fieldNumber, int value) throws IOException {
      output.writeFixed32(fieldNumber, value);
   }

   public final void writeFixed64(long value, int fieldNumber) throws IOException {
      output.writeFixed64(value, fieldNumber);
   }

   public final void writeFloat(int fieldNumber, float value) throws IOException {
      // The float's raw bits go out as a fixed 32-bit field.
      output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
   }

   public final void writeGroup(int i, MessageSchema gson, Object val) throws IOException {
      MessageLite message = (MessageLite) val;
      ProtoOutput out = output;
      // Wire type 3 opens the group and wire type 4 closes it, with the nested fields written
      // between them.
      out.writeTag(i, 3);
      gson.writeTo(message, out.protoWriter);
      out.writeTag(i, 4);
   }

   public final void writeInt32(int fieldNumber, int intVal) throws IOException {
      output.writeInt32(fieldNumber, intVal);
   }

   public final void writeInt64(long longVal, int fieldNumber) throws IOException {
      // An int64 is written as the unsigned 64-bit encoding of its two's-complement value, so a
      // negative number takes the full width.
      output.writeUInt64(longVal, fieldNumber);
   }

   public final void writeMessage(int fieldNumber, MessageSchema gson, Object v) throws IOException {
      output.writeMessage(fieldNumber, (MessageLite) v, gson);
   }

   public final void writeObject(int fieldNumber, Object value) throws IOException {
      // ByteString values are written as bytes. Any other value must be a MessageLite, or the cast
      // throws ClassCastException.
      if (value instanceof ByteString) {
         output.writeByteString(fieldNumber, (ByteString) value);
      } else {
         output.writeObject(fieldNumber, (MessageLite) value);
      }
   }

   public final void writeSFixed32(int i, int j) throws IOException {
      output.writeFixed32(i, j);
   }

   public final void writeSFixed64(long l, int i) throws IOException {
      output.writeFixed64(l, i);
   }

   public final void writeSInt32(int i, int j) throws IOException {
      // Zigzag maps small negatives to small unsigned values: 0 becomes 0, -1 becomes 1, 1 becomes
      // 2 and -2 becomes 3.
      output.writeUInt32(i, (j << 1) ^ (j >> 31));
   }

   public final void writeSInt64(long l, int i) throws IOException {
      // The same zigzag mapping on 64 bits, shifting by 63 to spread the sign bit.
      output.writeUInt64((l << 1) ^ (l >> 63), i);
   }

   public final void writeEnum(int fieldNumber, int value) throws IOException {
      // Enums are written as int32 values.
      output.writeInt32(fieldNumber, value);
   }

   public final void writeUInt32(int i, int j) throws IOException {
      output.writeUInt32(i, j);
   }

   public final void writeUInt64(long l, int i) throws IOException {
      output.writeUInt64(l, i);
   }
}
