package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class JourneyIdArgument extends Lambda implements Function1 {
    public static final JourneyIdArgument INSTANCE = new JourneyIdArgument();

    public JourneyIdArgument() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        StateResetter argument = (StateResetter) o;
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.reset();
        argument.builder.nullable = false;
        return Unit.INSTANCE;
    }
}
