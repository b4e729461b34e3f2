package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument lambda that sets the captured engine on its EngineConfig receiver and returns
 * Unit.
 */
final class EngineConfigurator extends Lambda implements Function1 {

    public final EngineSpec engine;


    public EngineConfigurator(EngineSpec engine) {
        super(1);
        this.engine = engine;
    }


    @Override
    public final Object invoke(Object e) {
        EngineConfig builder = (EngineConfig) e;
        Intrinsics.checkNotNullParameter(builder, "$this$engine");
        builder.engine = engine;
        return Unit.INSTANCE;
    }
}
