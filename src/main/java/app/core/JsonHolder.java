package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class JsonHolder {
    public final ResponseCallback json;

    public JsonHolder(ResponseCallback json) {
        // A null callback is rejected at construction.
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }
}
