/*
 * Singleton one-argument function that requires a non-null Context and then returns the shared
 * empty list, using the context for nothing else.
 */
package app.core;

import android.content.Context;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextConsumer extends Lambda implements Function1 {

    public static final ContextConsumer INSTANCE = new ContextConsumer(1);

    /**
     * The arity passed to Lambda; INSTANCE uses 1, which matches invoke's single parameter.
     */
    public ContextConsumer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object context) {
        Context it = (Context) context;
        Intrinsics.checkNotNullParameter(it, "it");
        return EmptyList.INSTANCE;
    }
}
