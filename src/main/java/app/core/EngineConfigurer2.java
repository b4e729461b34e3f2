/*
 * One-argument Kotlin lambda that, applied to an EngineConfig, sets that config's spec to the
 * EngineSpec captured at construction and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class EngineConfigurer2 extends Lambda implements Function1 {
    public final EngineSpec config;

    public EngineConfigurer2(EngineSpec engineSpec) {
        super(1);
        this.config = engineSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        EngineConfig engineConfig = (EngineConfig) obj;
        // The argument must be non-null, otherwise the Kotlin parameter check throws.
        Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
        engineConfig.spec = this.config;
        return Unit.INSTANCE;
    }
}
