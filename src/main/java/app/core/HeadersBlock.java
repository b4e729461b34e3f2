/*
 * Builder block for headers: invoke casts the receiver, passes contentType to its f, then does the
 * same with the result of tokenProvider.c(), in that order.
 */
package app.core;

import io.ktor.http.Headers;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HeadersBlock extends Lambda implements Function1 {
    public final Headers contentType;
    public final mn6 tokenProvider;

    public HeadersBlock(Headers contentType, mn6 tokenProvider) {
        super(1);
        this.contentType = contentType;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object invoke(Object receiver) {
        // A receiver that is not a dy3 fails this cast; a null receiver is then rejected by
        // checkNotNullParameter with an exception naming $this$buildHeaders.
        final h19 $this$buildHeaders = (dy3) receiver;
        Intrinsics.checkNotNullParameter($this$buildHeaders, "$this$buildHeaders");
        $this$buildHeaders.f(contentType);
        $this$buildHeaders.f(tokenProvider.c());
        return Unit.INSTANCE;
    }
}
