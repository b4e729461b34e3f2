/*
 * Acts as the builder block passed when creating a kotlinx.serialization Json instance. It turns
 * on encodeDefaults so properties equal to their defaults are still written, and turns off pretty
 * printing for compact output. DEFAULT is a shared, stateless instance.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig DEFAULT = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder Json = (kotlinx.serialization.json.JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.setEncodeDefaults(true);
        Json.setPrettyPrint(false);
        return Unit.INSTANCE;
    }
}
