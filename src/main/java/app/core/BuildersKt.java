/*
 * Helpers for HTTP headers: build runs a configuration block against a fresh Ktor HeadersBuilder
 * and returns its built headers, and createBuilder returns an empty StringListHeaders.
 */
package app.core;

import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuildersKt {
    public static StringListHeaders createBuilder() {
        return new StringListHeaders(8);
    }

    public static final Headers build(Function1<? super HeadersBuilder, Unit> block) {
        Headers.Companion companion = Headers.Companion;
        // 8 is only the starting size hint; the block may add any number of entries.
        HeadersBuilder headersBuilder = new HeadersBuilder(8);
        block.invoke(headersBuilder);
        return headersBuilder.build();
    }
}
