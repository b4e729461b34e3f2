/*
 * Shared zero-argument function that does nothing and returns Unit, for any place that needs a
 * no-op callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnitLambda2 extends Lambda implements Function0 {
    public static final UnitLambda2 INSTANCE = new UnitLambda2();


    public UnitLambda2() {
        super(0);
    }


    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
