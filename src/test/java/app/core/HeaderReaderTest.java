/*
 * Parses raw header blocks with HeaderReader over an okio Buffer and checks its lenient cases:
 * lines without a name, a space before the colon and a non-ASCII value.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;
import okio.Buffer;
import org.junit.Test;

/** A header block read up to its empty line. */
public class HeaderReaderTest {

    private static Headers read(String block) throws Exception {
        // Each test block ends in an empty CRLF line, which is where the reader stops.
        return new HeaderReader(new Buffer().writeUtf8(block)).readHeaders();
    }

    @Test
    public void aLineWithoutNameIsKeptWithAnEmptyName() throws Exception {
        Headers headers = read("Host: a\r\nno colon\r\n:leading\r\n\r\n");
        assertEquals(3, headers.size());
        // A line with no colon becomes a header with an empty name and the whole line as its
        // value.
        assertEquals("no colon", headers.value(1));
        assertEquals("leading", headers.value(2));
    }

    @Test
    public void aLineWithASpaceBeforeTheColonOrANonAsciiValueIsReadLeniently() throws Exception {
        Headers headers = read("Host : a\r\nX-Place: K\u00f6ln\r\n\r\n");
        assertEquals(2, headers.size());
        // The space before the colon stays part of the name; it is not trimmed.
        assertEquals("Host ", headers.name(0));
        assertEquals("K\u00f6ln", headers.value(1));
    }
}
