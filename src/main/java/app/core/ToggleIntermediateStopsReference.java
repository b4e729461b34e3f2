/*
 * Function reference that calls toggleIntermediateStops on its JourneyDetailViewModel receiver
 * with the int value of the number passed, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ToggleIntermediateStopsReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((JourneyDetailViewModel) this.receiver).toggleIntermediateStops(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public ToggleIntermediateStopsReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        // Passes the arity, receiver, owner class, name and signature on to FunctionReferenceImpl.
        super(i, obj, cls, str, str2, i2);
    }
}
