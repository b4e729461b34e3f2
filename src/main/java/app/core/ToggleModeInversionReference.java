/*
 * A bound Kotlin function reference with no arguments: invoke() casts the bound receiver to
 * JourneyDetailViewModel, calls toggleModeInversion on it and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ToggleModeInversionReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((JourneyDetailViewModel) this.receiver).toggleModeInversion();
        return Unit.INSTANCE;
    }

    public ToggleModeInversionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
