/*
 * Serves image bytes from an already opened BufferedSource, alongside a File provider and fixed
 * metadata. getSource and close are both synchronized on the instance and share the closed flag,
 * so once close has run every later getSource call fails with IllegalStateException.
 */
package app.core;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;

public final class DiskCacheSnapshot extends ImageDataSource {
    /**
     * Written by close and read by getSource, always under the instance lock.
     */
    public boolean closed;
    public final Function0<? extends File> fileProvider;
    public final ImageDataSource.Metadata metadata;
    public final BufferedSource source;

    public DiskCacheSnapshot(BufferedSource source, Function0<? extends File> fileProvider, ImageDataSource.Metadata metadata) {
        this.metadata = metadata;
        this.source = source;
        this.fileProvider = fileProvider;
    }

    @Override
    public final ImageDataSource.Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final synchronized BufferedSource getSource() {
        // Checked under the same lock close takes, so a source is never handed out after close has
        // finished.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        BufferedSource source = this.source;
        if (source == null) {
            FileAccess fileAccess = FileAccessDefaults.SYSTEM;
            Intrinsics.checkNotNull(null);
            fileAccess.openSource(null);
            throw null;
        }
        return source;
    }

    @Override
    public final synchronized void close() {
        // Set even when there is no source, so getSource still refuses afterwards; calling close
        // again only repeats these steps.
        this.closed = true;
        BufferedSource source = this.source;
        if (source != null) {
            CoilUtils.closeQuietly(source);
        }
    }
}
