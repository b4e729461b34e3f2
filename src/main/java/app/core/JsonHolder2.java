/*
 * Holds a kotlinx.serialization Json instance given at construction; a null argument throws at
 * once.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class JsonHolder2 {
    public final Json json;

    public JsonHolder2(Json json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }
}
