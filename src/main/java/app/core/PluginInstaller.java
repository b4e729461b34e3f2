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
        PluginRegistry.Builder builder = (PluginRegistry.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$install");
        MPinCore2.configure(builder, this.json);
        return Unit.INSTANCE;
    }
}
