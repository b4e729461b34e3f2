/*
 * ImageSource backed by a path on a given file system. The buffered source is opened lazily on the
 * first call to d and reused after that. close sets the closed flag and hands the opened source
 * and the extra Closeable to k.a. Both methods are synchronized, so d called after close throws
 * IllegalStateException.
 */
package app.core;

import java.io.Closeable;
import coil.decode.ImageSource;
import okio.BufferedSource;
import okio.Path;

public final class ta3 extends ImageSource {
    public boolean f;
    public BufferedSource g;
    public final Path a;
    public final xa3 b;
    public final String c;
    public final Closeable d;
    public final ImageSource.a e;

    public ta3(Path path, xa3 fileSystem, String key, Closeable closeable) {
        this.a = path;
        this.b = fileSystem;
        this.c = key;
        this.d = closeable;
        this.e = null;
    }

    @Override
    public final ImageSource.a a() {
        // Always null here, because the constructor sets e to null.
        return this.e;
    }

    @Override
    public final synchronized void close() {
        this.f = true;
        BufferedSource source = this.g;
        if (source != null) {
            k.a(source);
        }
        Closeable closeable = this.d;
        if (closeable != null) {
            k.a(closeable);
        }
    }

    @Override
    public final synchronized fj0 d() {
        if (!!this.f) {
            throw new IllegalStateException("closed".toString());
        }
        BufferedSource source = this.g;
        if (source != null) {
            return source;
        }
        // The first call passes path a to b.l and wraps the result with fo.g; caching it in g
        // makes later calls return the same source.
        return this.g = fo.g(this.b.l(this.a));
    }
}
