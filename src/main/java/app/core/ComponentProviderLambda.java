/*
 * A one-argument Kotlin function object that takes a Context receiver and returns whatever
 * CiboInitializer.factory creates from it; INSTANCE is a shared instance with no state.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComponentProviderLambda extends Lambda implements Function1 {

    public static final ComponentProviderLambda INSTANCE = new ComponentProviderLambda();

    public ComponentProviderLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context registerComponentProvider = (Context) obj;
        // A null receiver throws here, before the factory is reached.
        Intrinsics.checkNotNullParameter(registerComponentProvider, "$this$registerComponentProvider");
        CiboInitializer.Companion.getClass();
        return CiboInitializer.factory.create(registerComponentProvider);
    }
}
