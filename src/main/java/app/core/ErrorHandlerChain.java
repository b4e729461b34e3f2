/*
 * Sends a throwable to every injected error handler in a fixed order. The handler set is read from
 * its provider and sorted with ErrorHandlerComparator only on the first handle call, then reused,
 * so later changes to the provided set are not seen.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class ErrorHandlerChain {
    public final Provider<Set<ErrorHandler>> handlers;
    public final Lazy<List<ErrorHandler>> handlerList;

    public ErrorHandlerChain(Provider<Set<ErrorHandler>> provider) {
        Intrinsics.checkNotNullParameter(provider, "handlers");
        this.handlers = provider;
        // Sorts the injected handlers once, on first access
        final class HandlerListInitializer extends Lambda implements Function0 {
            public HandlerListInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Object handlerSet = ErrorHandlerChain.this.handlers.get();
                Intrinsics.checkNotNullExpressionValue(handlerSet, "get(...)");
                return CollectionsKt.sortedWith((Iterable) handlerSet, new ErrorHandlerComparator<>());
            }
        }
        this.handlerList = LazyKt.lazy(new HandlerListInitializer());
    }

    /**
     * Each handler's report is called in sorted order; the result is false every time, whether
     * there are handlers or not.
     */
    public final boolean handle(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        Iterable handlerList = this.handlerList.getValue();
        // The emptiness check only skips creating an iterator for an empty collection; the loop
        // alone would behave the same.
        if (!(handlerList instanceof Collection) || !((Collection) handlerList).isEmpty()) {
            for (ErrorHandler handler : (Iterable<ErrorHandler>) handlerList) {
                handler.report(th);
            }
        }
        return false;
    }
}
