package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SelectedDateArgument extends Lambda implements Function1 {
    public static final SelectedDateArgument INSTANCE = new SelectedDateArgument();

    public SelectedDateArgument() {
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
