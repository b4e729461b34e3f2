/*
 * Reads and writes the Content-Type header. getContentType looks the header up on the data
 * source's headers and returns null when it is absent. setContentType writes the media type's
 * toString() form under that header on the builder, replacing any earlier value.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeKt {
    public static final MediaType getContentType(DataSource2 dataSource2) {
        Intrinsics.checkNotNullParameter(dataSource2, "<this>");
        DataImpl source = dataSource2.getSource();
        MediaType mediaType = null;
        List<String> hopByHopHeaders = HopByHopHeaders.hopByHopHeaders;
        String firstOrNull = source.get("Content-Type");
        if (firstOrNull != null) {
            MediaType mediaType2 = MediaType.DEFAULT;
            mediaType = ((MediaType.Companion) null).parse(firstOrNull);
        }
        return mediaType;
    }

    public static final void setContentType(ConfigBuilder2 configBuilder2, MediaType mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "type");
        List<String> hopByHopHeaders = HopByHopHeaders.hopByHopHeaders;
        String mediaType3 = mediaType.toString();
        configBuilder2.headers.set("Content-Type", mediaType3);
    }
}
