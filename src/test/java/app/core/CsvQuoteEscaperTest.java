package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A CSV field quoted with its inner quotes doubled. */
public class CsvQuoteEscaperTest {

    @Test
    public void aTokenIsQuotedWithItsQuotesDoubled() {
        assertEquals("\"say \"\"hi\"\"\"", CsvQuoteEscaper.INSTANCE.invoke("say \"hi\""));
    }
}
