package app.core;

final class EngineConfigurator2 extends i05 implements pm3 {
    public final EngineSpec engineConfig;

    public EngineConfigurator2(EngineSpec engineConfig) {
        super(1);
        this.engineConfig = engineConfig;
    }

    @Override
    public final Object L(Object obj) {
        EngineConfig config = (EngineConfig) obj;
        vi4.f(config, "$this$engine");
        // Replaces the config's engineSpec with the one given at construction.
        config.engineSpec = engineConfig;
        return rba.a;
    }
}
