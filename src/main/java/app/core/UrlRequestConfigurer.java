/*
 * A lambda run with a builder as its receiver. It sets the builder's a to uaa.d, and its b and c
 * to the captured descriptor's host and port.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class UrlRequestConfigurer extends Lambda implements Function1 {
    public final /* synthetic */ RequestDescriptor requestDescriptor;

    public UrlRequestConfigurer(RequestDescriptor requestDescriptor) {
        super(1);
        this.requestDescriptor = requestDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        qaa urlBuilder = (qaa) obj;
        Intrinsics.checkNotNullParameter(urlBuilder, "$this$url");
        uaa protocol = uaa.d;
        Intrinsics.checkNotNullParameter(protocol, "<set-?>");
        urlBuilder.a = protocol;
        RequestDescriptor requestDescriptor2 = this.requestDescriptor;
        String str = requestDescriptor2.host;
        // A null host throws here before b is set, with a already assigned.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        urlBuilder.b = str;
        // The port is copied without any range check.
        urlBuilder.c = requestDescriptor2.port;
        return Unit.INSTANCE;
    }
}
