/*
 * Base for a random-access file whose reads are exposed as Okio sources. The platform resource is
 * freed only after the handle itself and every source opened from it are closed. close and
 * FileHandleSource.close share the release flag and openStreamCount under lock. Whichever of them
 * runs last calls platformClose, outside the lock. Subclasses supply the size, the positional
 * reads and the actual close.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public abstract class FileHandle implements Closeable {

    /**
     * Set by the first close; from then on size and source throw IllegalStateException.
     */
    public boolean release;
    // guarded by lock
    public int openStreamCount;
    public final ReentrantLock lock = new ReentrantLock();

    public abstract void platformClose();

    public abstract long sizeImpl() throws IOException;

    public abstract int readAt(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    @Override
    public final void close() {
        Lock localReentrantLock = lock;
        localReentrantLock.lock();
        try {
            // A second close returns here and does nothing.
            if (release) return;
            release = true;
            // While any source is open, the platform close is left to the last source that closes.
            if (openStreamCount != 0) return;
            Unit unit = Unit.INSTANCE;
        } finally {
            localReentrantLock.unlock();
        }
        // Called after the lock is released, so the platform close does not hold the lock.
        platformClose();
    }

    public final long size() throws IOException {
        Lock localReentrantLock = lock;
        localReentrantLock.lock();
        try {
            if (release) {
                throw new IllegalStateException("closed".toString());
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            localReentrantLock.unlock();
        }
        return this.sizeImpl();
    }

    public final FileHandleSource source(long fileOffset) {
        ReentrantLock localLock = lock;
        localLock.lock();
        try {
            if (release) {
                throw new IllegalStateException("closed".toString());
            }
            // Each source counts as open until its own close decrements this.
            openStreamCount++;
        } finally {
            localLock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }

    public static final class FileHandleSource implements Source {
        public final FileHandle fileHandle;
        /**
         * File offset of the next read, advanced by the number of bytes each read returns.
         */
        public long position;
        public boolean closed;

        public FileHandleSource(FileHandle fileHandle, long position) {
            Intrinsics.checkNotNullParameter(fileHandle, "fileHandle");
            this.fileHandle = fileHandle;
            this.position = position;
        }

        @Override
        public final Timeout timeout() {
            // Reads on this source never time out.
            return Timeout.NONE;
        }

        @Override
        public final void close() {
            // A repeated close returns early, so the count is decremented only once per source.
            if (closed) return;
            closed = true;
            FileHandle file = fileHandle;
            Lock localLock = file.lock;
            localLock.lock();
            try {
                int num4 = --file.openStreamCount;
                // Only the last source to close after the handle was released goes on to free the
                // platform resource.
                if (num4 != 0 || !file.release) return;
                Unit unit = Unit.INSTANCE;
            } finally {
                localLock.unlock();
            }

            file.platformClose();
        }

        /**
         * Fills sink segment by segment until byteCount bytes are read or the file ends. For
         * example, with position 100, byteCount 10000, an empty sink and full reads, the first
         * readAt asks for 8192 bytes and the next segment gets 1808. The read then returns 10000
         * and position becomes 10100. It returns -1 only when the end comes before any byte, and
         * byteCount 0 returns 0.
         */
        @Override
        public final long read(Buffer sink, long byteCount) {
            Intrinsics.checkNotNullParameter(sink, "sink");

            if (closed) throw new IllegalStateException("closed".toString());
            long startPos = position;
            FileHandle fh = fileHandle;
            fh.getClass();
            if (byteCount < 0L) {
                String str1 = "byteCount < 0: " + byteCount;
                throw new IllegalArgumentException(str1.toString());
            }
            long check = startPos + byteCount;
            long nowPos = startPos;
            long result;
            while (true) {
                if (nowPos < check) {
                    Segment segment1 = sink.writableSegment(1);
                    byte[] bytes = segment1.data;
                    int limit = segment1.limit;
                    // a segment holds at most 8192 bytes
                    int bytesRead = fh.readAt(nowPos, bytes, limit, (int) Math.min(check - nowPos, 8192 - limit));

                    // -1 from readAt marks the end of the file; any other count, even a short one,
                    // continues the loop.
                    if (bytesRead != -1) {
                        segment1.limit += bytesRead;
                        long readCount = bytesRead;
                        nowPos += readCount;
                        sink.size += readCount;
                        continue;
                    }
                    // If the segment taken for this read is still empty, it is removed from the
                    // sink and given back to the pool.
                    if (segment1.pos == segment1.limit) {
                        sink.head = segment1.pop();
                        SegmentPool.recycle(segment1);
                    }
                    if (startPos == nowPos) {
                        result = -1L;
                        break;
                    }
                }
                // Reached after the end of the file once some bytes were read, or when byteCount
                // bytes are in.
                result = nowPos - startPos;
                break;
            }

            if (result != -1L) {
                position += result;
            }
            return result;
        }
    }
}
