package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the message is logged, under the trip fragment tag, and that message may be null.
        Logger2.log("TRIP_FRAGMENT_TAG", ((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
