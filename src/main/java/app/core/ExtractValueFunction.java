/*
 * Shared one-argument function that casts its argument to j20, rejects null through Kotlin's
 * parameter check under the name it, and returns that item's o0 result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExtractValueFunction extends Lambda implements Function1 {
    public static final ExtractValueFunction INSTANCE = new ExtractValueFunction();

    public ExtractValueFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        j20 item = (j20) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.o0();
    }
}
