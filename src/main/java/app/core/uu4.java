/*
 * Wraps a RandomAccessFile for positioned reads, closing and length queries. Every method is
 * synchronized on the instance, so the seek in d and the reads after it cannot interleave with
 * another thread's seek. Checked exceptions from close and from reading are rethrown unchanged
 * without being declared.
 */
package app.core;

import java.io.IOException;
import java.io.RandomAccessFile;
import kotlin.jvm.internal.Intrinsics;

public final class uu4 extends sa3 {
    public final RandomAccessFile d;

    public uu4(RandomAccessFile d) {
        this.d = d;
    }

    @Override
    public final synchronized void a() {
        try {
            d.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Seeks to fileOffset, then loops until byteCount bytes are read or the file ends. It returns
     * the number read, or -1 when the end comes before any byte. Asking for 100 bytes with 40 left
     * returns 40, asking at the end returns -1, and a byteCount of 0 returns 0.
     */
    @Override
    public final synchronized int d(long fileOffset, byte[] array, int arrayOffset, int byteCount) {
        try {
            Intrinsics.checkNotNullParameter(array, "array");
            d.seek(fileOffset);
            int bytesRead = 0;
            while (bytesRead < byteCount) {
                int read = d.read(array, arrayOffset + bytesRead, byteCount - bytesRead);
                if (read != -1) {
                    bytesRead += read;
                    continue;
                }
                if (bytesRead == 0) {
                    return -1;
                }
                break;
            }
            return bytesRead;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final synchronized long e() throws IOException {
        return d.length();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown as it
        // is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
