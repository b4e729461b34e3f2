package de.rendavia.mticket.services.resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Writes downloaded resources to files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Writes the stream to the target file, creating its parent directories, and returns the
     * SHA-256 hash of the written bytes as hex string.
     *
     * @param closeStream whether the input stream is closed when done
     */
    public static String writeStreamToFile(InputStream in, File target, boolean closeStream) throws IOException {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (final NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        final File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        final DigestInputStream digestIn = new DigestInputStream(in, digest);
        try (OutputStream out = new FileOutputStream(target)) {
            final byte[] buffer = new byte[32768];
            int read;
            while ((read = digestIn.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (closeStream) {
                in.close();
            }
        }
        return app.core.FileUtils.toHex(digest.digest());
    }
}
