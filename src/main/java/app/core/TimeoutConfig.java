/*
 * A shared lambda that configures an engine config receiver by setting its timeout to 20 seconds.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TimeoutConfig extends Lambda implements Function1 {
    /**
     * One stateless instance is enough because invoke depends only on the config it is given.
     */
    public static final TimeoutConfig INSTANCE = new TimeoutConfig();

    public TimeoutConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        EngineSpec.Config config2 = (EngineSpec.Config) o;
        Intrinsics.checkNotNullParameter(config2, "$this$config");
        config2.timeout(20L, TimeUnit.SECONDS);
        return Unit.INSTANCE;
    }
}
