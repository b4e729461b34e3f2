/*
 * Holds one piece of content as a byte array, together with its content type, an optional list of
 * byte chunks and a file name. It also has a mutable cachedObject slot that nothing here fills.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ContentPart {

    public final byte[] bytes;

    public final int length;

    public final int offset;

    public final String contentType;

    public final List<byte[]> chunks;

    public final String fileName;

    public Object cachedObject;

    public ContentPart(byte[] bytes, String contentType, ArrayList chunks, String fileName) {
        // Without explicit bounds, both length and offset are stored as -1. Note that the longer
        // constructor takes length before offset.
        this(bytes, contentType, chunks, fileName, -1, -1);
    }

    public ContentPart(byte[] bytes, String contentType, ArrayList chunks, String fileName, int length, int offset) {
        this.bytes = bytes;
        if (bytes != null) {
            int i = bytes.length;
        }

        this.contentType = contentType;
        this.chunks = chunks;
        this.fileName = fileName;
        this.offset = offset;
        this.length = length;
    }

}
