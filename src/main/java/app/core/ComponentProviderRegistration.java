/*
 * A function of a Context that calls ComponentRegistry.register with that context and a null
 * second argument; afterwards it ends with throw null instead of returning a value.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentProviderRegistration extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context fails here, before registration is attempted.
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        ComponentRegistry.INSTANCE.getClass();
        ComponentRegistry.register(context, null);
        throw null;
    }

    protected ComponentProviderRegistration() {
        super(0);
    }
}
