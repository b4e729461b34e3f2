/*
 * Function1 invoked on an EngineConfig. It replaces the config's block with a ChainedConfigBlock
 * built from the old block and TimeoutConfig.INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Adds the timeout configuration to the engine's existing configuration block.
final class EngineConfigurer extends Lambda implements Function1 {
    public static final EngineConfigurer instance = new EngineConfigurer();

    public EngineConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        EngineConfig engine = (EngineConfig) o;
        Intrinsics.checkNotNullParameter(engine, "$this$engine");
        TimeoutConfig block = TimeoutConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(block, "block");
        Lambda engineBlock = engine.block;
        // Each invoke wraps the current block again, so applying the shared instance twice chains
        // TimeoutConfig twice.
        engine.block = new ChainedConfigBlock((Function1) engineBlock, block);
        return Unit.INSTANCE;
    }
}
