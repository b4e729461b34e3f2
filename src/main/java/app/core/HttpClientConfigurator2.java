package app.core;

final class HttpClientConfigurator2 extends i05 implements pm3 {
   public final EngineSpec engineSpec;
   public final hr4 json;

   public HttpClientConfigurator2(EngineSpec engineSpec, hr4 json) {
      super(1);
      this.engineSpec = engineSpec;
      this.json = json;
   }

   @Override
   public final Object L(Object o) {
      // Any argument that is not an a24 throws ClassCastException. Then the engine and plugin
      // configurators are installed.
      a24 config = (a24)o;
      vi4.f(config, "$this$HttpClient");
      config.g = true;
      config.a(new EngineConfigurator(this.engineSpec));
      config.b(PluginRegistry.c, new PluginConfigurator(this.json));
      return rba.a;
   }
}
