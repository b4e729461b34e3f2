/*
 * Singleton lambda applied to a kotlinx Json builder. It turns on ignoreUnknownKeys so that
 * decoding skips JSON properties with no matching field, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class JsonConfigInit extends Lambda implements Function1 {

    public static final JsonConfigInit INSTANCE = new JsonConfigInit();

    public JsonConfigInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder scope = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Json");
        scope.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
