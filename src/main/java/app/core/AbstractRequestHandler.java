/*
 * Abstract request body: a subclass gives a media type through createResult and writes its payload
 * into a BufferedSink in process.
 */
package app.core;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class AbstractRequestHandler {

    /**
     * Returns -1 (length unknown) unless overridden.
     */
    public long contentLength() {
        return -1L;
    }

    public abstract MediaType createResult();

    public abstract void process(BufferedSink sink);
}
