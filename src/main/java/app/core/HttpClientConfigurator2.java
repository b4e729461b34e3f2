package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.Json;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class HttpClientConfigurator2 extends Lambda implements Function1 {
   public final EngineSpec engineSpec;
   public final Json json;

   public HttpClientConfigurator2(EngineSpec engineSpec, Json json) {
      super(1);
      this.engineSpec = engineSpec;
      this.json = json;
   }

   @Override
   public final Object invoke(Object o) {
      // Any argument that is not an a24 throws ClassCastException. Then the engine and plugin
      // configurators are installed.
      a24 config = (a24)o;
      Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
      config.g = true;
      config.a(new EngineConfigurator(this.engineSpec));
      config.b(PluginRegistry.c, new PluginConfigurator(this.json));
      return Unit.INSTANCE;
   }
}
