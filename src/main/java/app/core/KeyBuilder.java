/*
 * Joins byte arrays into one key: build writes the parts back to back in append order, e.g. [1,2]
 * then [3] gives [1,2,3].
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class KeyBuilder {
    public static final byte[] KEY_SUFFIX = new byte[0];

    /**
     * Must be set before append or build; nothing here creates the list.
     */
    public List<byte[]> parts;

    public void append(byte[] part) {
        parts.add(part);
    }

    public byte[] build() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
