/*
 * Closeable sink that writes indexed fields of int, long, byte array, double and string values.
 */
package app.core;

import java.io.Closeable;

public interface FieldWriter extends Closeable {
  void writeInt32(int index);

  void writeInt64(long value, int index);

  void writeBytes(int index, byte[] bytes);

  void writeDouble(double value, int index);

  void writeString(int index, String value);
}
