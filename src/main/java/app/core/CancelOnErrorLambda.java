/*
 * Wraps an OkHttp call in a one-argument Kotlin function that cancels that call each time it is
 * invoked. It casts the argument to Throwable first and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Cancels the call when invoked with a throwable.
 */
public final class CancelOnErrorLambda extends Lambda implements Function1 {
    public final okhttp3.Call call;

    public CancelOnErrorLambda(okhttp3.Call call) {
        super(1);
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
