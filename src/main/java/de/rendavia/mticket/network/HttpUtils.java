/*
 * Reads an input stream to its end into a byte array, copying 8 KB chunks through an in-memory
 * buffer.
 */
package de.rendavia.mticket.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * Reads the stream to its end. The caller closes the stream.
     */
    public static byte[] convertInputStreamToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // A read of -1 marks the end of the stream; a short count only writes fewer bytes, so
        // chunks of any size are copied.
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
