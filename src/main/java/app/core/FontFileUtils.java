/*
 * Helpers for getting font data into usable form. They copy a stream or raw resource into a file,
 * create a uniquely named temporary file in the cache directory, and memory-map the content behind
 * a Uri read-only. Failures come back as false or null instead of being thrown, and streams are
 * closed with closeQuietly, which ignores close errors.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileUtils {

    public static boolean copyToFile(File file, InputStream is) {
        // Disk writes are allowed under StrictMode only for this call. The previous policy is
        // restored in finally.
        StrictMode.ThreadPolicy prev = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            // append is false, so an existing file is truncated and overwritten.
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int readLen = is.read(buffer);
                if (readLen == -1) {
                    // End of stream is the only path that returns true. The input stream stays
                    // open and belongs to the caller.
                    return true;
                }
                fos.write(buffer, 0, readLen);
            }
        } catch (IOException e) {
            e.getMessage();
            // Any read or write error yields false, and the file may then hold a partial copy.
            return false;
        } finally {
            closeQuietly(fos);
            StrictMode.setThreadPolicy(prev);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // Null is accepted so callers can close in finally even when opening never succeeded.
            if (closeable == null) {
                return;
            }
            closeable.close();
        } catch (IOException e) {
        }
    }

    public static boolean copyRawResourceToFile(File file, Resources resources, int id) {
        InputStream resourceStream = null;
        try {
            // Open the raw resource as an InputStream
            resourceStream = resources.openRawResource(id);
            // Copy the stream to the file, overwriting if it exists
            return copyToFile(file, resourceStream);
        } finally {
            // The resource stream is closed here because copyToFile closes only its output.
            closeQuietly(resourceStream);
        }
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // try-with-resources closes the stream and descriptor, but a mapping stays valid after its
        // channel closes, so the buffer can still be returned. A missing file raises
        // FileNotFoundException, which is caught below and gives null.
        try (ParcelFileDescriptor descriptor = FileDescriptorApi.openFileDescriptor(contentResolver, uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long size = fileChannel.size();
                // Maps from offset 0 over the channel's whole current size, read-only.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names combine the process and thread ids. For example, pid 1234 and tid 56 give
        // ".font1234-56-0", then ".font1234-56-1", so concurrent threads don't compete for one
        // name.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile creates atomically and returns false when the name is taken. Up to
                // 100 suffixes are tried, and null is returned if none succeeds.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static final class FileDescriptorApi {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String type,
                                                              CancellationSignal cancellationSignal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, type, cancellationSignal);
        }
    }

}
