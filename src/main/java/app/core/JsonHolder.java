package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class JsonHolder {
    public final Json json;

    public JsonHolder(Json json) {
        // A null Json is rejected at construction.
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }
}
