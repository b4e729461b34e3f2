/*
 * A zero-argument Kotlin function that returns Unit.INSTANCE from invoke on every call.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class UnitProvider3 extends Lambda implements Function0 {
    /**
     * Shared instance; b() always returns Unit.INSTANCE.
     */
    public static final UnitProvider3 INSTANCE = new UnitProvider3();

    public UnitProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
