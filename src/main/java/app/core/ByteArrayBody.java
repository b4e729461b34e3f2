/*
 * Wraps an in-memory byte array as a PayloadSource and reports its length as the content length.
 * It returns the same array and content type it was given at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBody extends MetadataSource.PayloadSource {
    public final MediaContentType contentType;
    public final byte[] bytes;

    public ByteArrayBody(byte[] bytes, MediaContentType contentType) {
        super();
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.bytes = bytes;
        this.contentType = contentType;
    }

    @Override
    public final Long getContentLength() {
        // The array length is widened to long, so an empty array gives 0.
        return (long) this.bytes.length;
    }

    @Override
    public final MediaContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] getPayload() {
        return this.bytes;
    }
}
