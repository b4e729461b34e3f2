/*
 * A stateless singleton lambda. It logs each throwable's message under the trip fragment tag, and
 * that message may be null.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TripErrorLogger extends Lambda implements Function1 {
    public static final TripErrorLogger INSTANCE = new TripErrorLogger();

    public TripErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Logger2.log("TRIP_FRAGMENT_TAG", ((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
