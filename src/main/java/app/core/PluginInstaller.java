/*
 * Configuration block for Ktor's ContentNegotiation plugin that registers kotlinx.serialization
 * with the captured Json instance for the application/json content type.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.Json;

final class PluginInstaller extends Lambda implements Function1 {
    public final Json json;

    public PluginInstaller(Json json) {
        super(1);
        this.json = json;
    }

    @Override
    public final Object invoke(Object obj) {
        io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config builder = (io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config) obj;
        // The argument is the plugin config that install passes in; null fails this check.
        Intrinsics.checkNotNullParameter(builder, "$this$install");
        // The captured Json settings then govern both encoding and decoding of JSON bodies for
        // this client.
        io.ktor.serialization.kotlinx.json.JsonSupportKt.json(builder, this.json, io.ktor.http.ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }
}
