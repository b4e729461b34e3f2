/*
 * Turns an in-memory ByteBuffer into an image source result. Its bytes are copied into an
 * OkioBuffer, wrapped with a disk-cache directory derived from the request's context, and returned
 * as a SourceResult tagged MEMORY. The nested factory casts each data object to ByteBuffer and
 * builds one fetcher per call.
 */
package app.core;

import android.content.Context;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.coroutines.Continuation;

public final class ByteBufferFetcher implements Fetcher {
    public final ByteBuffer buffer;
    public final ImageRequestConfig2 options;

    public ByteBufferFetcher(ByteBuffer buffer, ImageRequestConfig2 options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation<? super EmptyBase> continuation) {
        ByteBuffer byteBuffer = this.buffer;
        OkioBuffer source;
        try {
            source = new OkioBuffer();
            // Copying advances the buffer's position; the finally block resets it even when the
            // copy throws.
            source.write(byteBuffer);
        } finally {
            // rewind so the buffer can be read again
            ((Buffer) byteBuffer).position(0);
        }

        Context applicationContext = this.options.context;
        DiskCacheDirectory directory = new DiskCacheDirectory(applicationContext);
        DiskCacheSnapshot diskCache = new DiskCacheSnapshot(source, directory, null);
        DataSource src = DataSource.MEMORY;
        return new SourceResult(diskCache, null, src);
    }

    public static final class ByteBufferFetcherFactory implements Fetcher.Factory<ByteBuffer> {
        @Override
        public final Fetcher create(Object data, ImageRequestConfig2 options) {
            return new ByteBufferFetcher((ByteBuffer) data, options);
        }
    }
}
