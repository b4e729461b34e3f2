package app.core;

final class EngineConfigurer2 extends i05 implements pm3 {
    public final EngineSpec config;

    public EngineConfigurer2(EngineSpec engineSpec) {
        super(1);
        this.config = engineSpec;
    }

    @Override
    public final Object L(Object obj) {
        EngineConfig engineConfig = (EngineConfig) obj;
        vi4.f(engineConfig, "$this$engine");
        // Overwrites any spec already set on the engine config with the captured one.
        engineConfig.spec = this.config;
        return rba.a;
    }
}
