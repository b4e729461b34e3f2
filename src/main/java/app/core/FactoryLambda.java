/*
 * Shared no-argument factory; every invoke returns a new StopAreaTypeSerializer and never reuses
 * an earlier one.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FactoryLambda extends Lambda implements Function0 {

    public static final FactoryLambda INSTANCE = new FactoryLambda();

    public FactoryLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StopAreaTypeSerializer();
    }
}
