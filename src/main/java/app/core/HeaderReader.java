/*
 * Parses a block of header lines from a buffered source into OkHttp Headers and stops at the first
 * empty line.
 */
package app.core;

import java.io.IOException;
import okhttp3.Headers;
import okio.BufferedSource;

public final class HeaderReader {
    public final BufferedSource source;
    public long headerLimit;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        // 256 KiB budget shared by all header lines
        headerLimit = 262144L;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            // Throws if no line end appears within the remaining budget.
            String line = source.readUtf8LineStrict(headerLimit);
            // Each line's length is subtracted, so later lines get only what earlier lines left.
            // Example: after a 100-character line, the next read allows 262044.
            headerLimit -= line.length();
            if (line.length() == 0) return builder.build();
            // The search starts at index 1, so a leading colon stays in the name: ":status:200"
            // splits into ":status" and "200". The empty-line return above keeps the charAt(0)
            // below in range.
            int indexOf = kotlin.text.StringsKt.indexOf(line, ':', 1, false);
            if (indexOf != -1) {
                String substring = line.substring(0, indexOf);
                String substring2 = line.substring(indexOf + 1);
                builder.addLenient$okhttp(substring, substring2);
            } else {
                if (line.charAt(0) == ':') {
                    String substring3 = line.substring(1);
                    builder.addLenient$okhttp("", substring3);
                } else {
                    builder.addLenient$okhttp("", line);
                }
            }
        }
    }
}
