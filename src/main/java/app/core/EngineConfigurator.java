/*
 * Kotlin one-argument function that configures a Ktor OkHttp engine to use the OkHttpClient given
 * to the constructor. invoke casts its argument to the config, rejects null through the Kotlin
 * intrinsic check, sets the preconfigured client and returns Unit.
 */
package app.core;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

final class EngineConfigurator extends Lambda implements Function1 {

    public final OkHttpClient engine;


    public EngineConfigurator(OkHttpClient engine) {
        super(1);
        this.engine = engine;
    }


    @Override
    public final Object invoke(Object e) {
        OkHttpConfig builder = (OkHttpConfig) e;
        Intrinsics.checkNotNullParameter(builder, "$this$engine");
        builder.setPreconfigured(engine);
        return Unit.INSTANCE;
    }
}
