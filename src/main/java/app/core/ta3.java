package app.core;

import java.io.Closeable;

/**
 * Opens the file source lazily, once. Both methods are synchronized, so close and open cannot
 * interleave.
 */
public final class ta3 extends t84 {
    public boolean f;
    public xo7 g;
    public final nt6 a;
    public final xa3 b;
    public final String c;
    public final Closeable d;
    public final t84.a e;

    public ta3(nt6 path, xa3 fileSystem, String key, Closeable closeable) {
        this.a = path;
        this.b = fileSystem;
        this.c = key;
        this.d = closeable;
        this.e = null;
    }

    @Override
    public final t84.a a() {
        return this.e;
    }

    @Override
    public final synchronized void close() {
        // The flag is set first so any later d() call throws even if closing fails.
        this.f = true;
        xo7 source = this.g;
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
        xo7 source = this.g;
        if (source != null) {
            return source;
        }
        // The source is kept in g so close() can release it and later calls reuse it.
        return this.g = fo.g(this.b.l(this.a));
    }
}
