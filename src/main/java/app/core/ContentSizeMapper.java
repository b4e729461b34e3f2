/*
 * A one-argument function that maps a Measurable to its coordinator's size; DEFAULT is a shared
 * instance built with arity 1 so callers need not allocate one.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentSizeMapper extends Lambda implements Function1 {
    public static final ContentSizeMapper DEFAULT = new ContentSizeMapper(1);

    public ContentSizeMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Measurable it = (Measurable) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCoordinator().size;
    }
}
