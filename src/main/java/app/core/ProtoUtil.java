/*
 * Holds shared constants and small contracts for protobuf-style message code. These are the UTF-8
 * charset, a shared empty byte array, a 64-to-32-bit hash, and interfaces for freezable lists,
 * initialization checks and serialized size.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;
import androidx.datastore.preferences.protobuf.CodedInputStream;

public final class ProtoUtil
{
  public static final Charset UTF8;

  public static final byte[] EMPTY_BYTES;

  static
  {
    Charset.forName("US-ASCII");
    UTF8 = Charset.forName("UTF-8");
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];

    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
  }

  /**
   * Folds the high 32 bits into the low 32 by XOR. For example, 4294967297 (2^32 + 1) gives 1 ^ 1
   * in the low word, so 0.
   */
  public static int hashLong(long value)
  {
    return (int) (value ^ (value >>> 32));
  }

  public static interface ImmutableList<E> extends List<E>, RandomAccess
  {
    void makeImmutable();

    boolean isMutable();

    ImmutableList<E> mutableCopyWithCapacity(int capacity);
  }

  public static interface LongList extends ImmutableList<Long>
  {
  }

  public static interface Initializable
  {
    boolean isInitialized();
  }

  public static interface Sized
  {
    int getSerializedSize();
  }
}
