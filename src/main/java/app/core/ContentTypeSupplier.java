/*
 * Zero-argument Kotlin lambda over the an0 passed in: invoke reads its Content-Type header through
 * f.i, returns null when the header is absent, and otherwise returns what b yields for the header
 * text.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import io.ktor.http.ContentType;
import kotlin.jvm.functions.Function0;

public final class ContentTypeSupplier extends Lambda implements Function0 {

    public final an0 arg;

    public ContentTypeSupplier(final an0 httpRequest) {
        super(0);
        this.arg = httpRequest;
    }

    @Override
    public final Object invoke() {
        String header = arg.f.i("Content-Type");
        ContentType returnValue = header != null ? ((ContentType.a) null).b(header) : null;
        return returnValue;
    }
}
