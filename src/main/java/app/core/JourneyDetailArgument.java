package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class JourneyDetailArgument extends Lambda implements Function1 {

    public static final JourneyDetailArgument INSTANCE = new JourneyDetailArgument();

    public JourneyDetailArgument() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        f46 argument = (f46) value;
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.a();
        // Configures the journeyId argument. a() runs before argument.a.b is set to false.
        argument.a.b = false;
        return Unit.INSTANCE;
    }
}
