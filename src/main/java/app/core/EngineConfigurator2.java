/*
 * One-argument Kotlin lambda that, applied to an EngineConfig receiver, stores the captured
 * EngineSpec in its engineSpec field and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class EngineConfigurator2 extends Lambda implements Function1 {
    public final EngineSpec engineConfig;

    public EngineConfigurator2(EngineSpec engineConfig) {
        super(1);
        this.engineConfig = engineConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        EngineConfig config = (EngineConfig) obj;
        // The receiver is checked under the extension-lambda label $this$engine; a null config
        // throws before anything is set.
        Intrinsics.checkNotNullParameter(config, "$this$engine");
        config.engineSpec = engineConfig;
        return Unit.INSTANCE;
    }
}
