/*
 * Shared stateless function that logs a throwable's message under the BackendListFragment tag and
 * returns Unit. The fragment uses it to observe its view model's errors.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ErrorLogFunction extends Lambda implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        final Throwable it = (Throwable) obj;
        Logger2.log("BackendListFragment", it.getMessage());
        return Unit.INSTANCE;
    }
}
