/*
 * Declares the access contracts for a disk cache and a Builder that sizes and creates a
 * DiskLruCache. The directory must be set before build is called. build sizes the cache as a
 * fraction of the volume that holds the directory, clamped between the minimum and maximum sizes.
 * It falls back to the minimum if the volume cannot be read, and uses 0 when the fraction is not
 * positive.
 */
package app.core;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import kotlin.ranges.RangesKt;

public interface DiskCacheFactory {
    DiskCacheConfig getConfig();

    DiskLruCache.Snapshot openSnapshot(String key);

    DiskLruCache.Editor openEditor(String key);

    final class Builder {
        public DirectoryHandle directory;
        public final double diskFraction = 0.02d;
        /**
         * 10 MiB (10 * 1024 * 1024 bytes).
         */
        public final long minSize = 10485760;
        /**
         * 250 MiB (250 * 1024 * 1024 bytes).
         */
        public final long maxSize = 262144000;
        public final CoroutineDispatcher2 scheduler = Dispatchers.IO;
        public final PathProvider pathProvider = DiskCacheConfig.DEFAULT_PATH_PROVIDER;

        public final DiskLruCache build() {
            long jClamp;
            DirectoryHandle directoryHandle = this.directory;
            if (directoryHandle == null) {
                // A directory is required, so build fails fast instead of creating a cache with no
                // location.
                throw new IllegalStateException("directory == null".toString());
            }
            double d = this.diskFraction;
            if (d > 0.0d) {
                try {
                    File file = directoryHandle.toFile();
                    // Creates the directory so that StatFs has an existing path. The result is
                    // ignored because the directory may already exist.
                    file.mkdir();
                    // Example: on a 64 GB volume, 0.02 * 64e9 = 1.28e9 bytes, which is clamped
                    // down to 262144000. On a 200 MB volume, 4e6 bytes is raised to 10485760.
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Share of the volume, kept between the minimum and maximum size
                    jClamp = RangesKt.coerceIn((long) ((d * statFs.getBlockCountLong()) * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception unused) {
                    // Any failure, whether in creating the directory or reading the volume stats,
                    // falls back to the minimum size.
                    jClamp = this.minSize;
                }
            } else {
                // A non-positive fraction gives a cache with a maximum size of 0.
                jClamp = 0;
            }
            return new DiskLruCache(jClamp, directoryHandle, this.pathProvider, this.scheduler);
        }
    }

    interface DiskCache extends Closeable {
        DirectoryHandle getData();

        DirectoryHandle getDirectory();

        DiskLruCache.Editor edit();
    }
}
