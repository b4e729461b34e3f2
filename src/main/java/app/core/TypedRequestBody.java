/*
 * Describes a request body whose length, optional media type and source are all fixed in the
 * constructor.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public final class TypedRequestBody extends AbstractBody {
    public final long byteLength;
    public final String mediaTypeString;
    public final BodySource content;

    /**
     * @param mediaTypeString The media type, or null.
     * @param byteLength The byteLength of the bodyContent
     * @param content The body source
     */
    public TypedRequestBody(final String mediaTypeString, final long byteLength, final BufferedBodySource content) {
        this.mediaTypeString = mediaTypeString;
        this.byteLength = byteLength;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        // Returns the length as given; it is not measured from the content.
        return this.byteLength;
    }

    @Override
    public final ContentType contentType() {
        // A null media type string means no content type; only a non-null string is parsed.
        if (this.mediaTypeString == null) {
            return null;
        }
        Pattern pattern = ContentType.PATTERN;
        // Parses the string again on every call, because the result is not stored.
        return ContentType.Companion.parse(mediaTypeString);
    }

    @NonNull
    @Override
    public final BodySource source() {
        return this.content;
    }

}
