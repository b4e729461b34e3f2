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
        JsonBuilderScope Json = (JsonBuilderScope) obj;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.encodeDefaults = true;
        Json.prettyPrint = false;
        return Unit.INSTANCE;
    }
}
