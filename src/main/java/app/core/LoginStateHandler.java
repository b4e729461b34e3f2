package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateHandler extends Lambda implements Function1 {
    public final ErrorHandler answer;
    public final SourceMediator sink;
    public final ErrorHandler cachedValue;

    public LoginStateHandler(ErrorHandler answer, SourceMediator sink, ErrorHandler cachedValue) {
        super(1);
        this.answer = answer;
        this.sink = sink;
        this.cachedValue = cachedValue;
    }

    /**
     * Stores the result and publishes true when it is TRUE or a cached value exists. Otherwise it
     * publishes false.
     */
    @Override
    public final Object invoke(Object promptResult) {
        this.answer.element = promptResult;
        Boolean handled = Intrinsics.areEqual(promptResult, Boolean.TRUE) || this.cachedValue.element != null;
        this.sink.publish(handled);
        return Unit.INSTANCE;
    }
}
