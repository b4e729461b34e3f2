/*
 * Given a Context, looks up the AppComponent registered for it in ComponentRegistry and returns
 * whatever that component's provide() yields.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentLookup2 extends Lambda implements Function1 {
    /**
     * The class key passed to ComponentRegistry.get.
     */
    public final Class providerClass = AppComponent.class;

    public ComponentLookup2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        ComponentRegistry.INSTANCE.getClass();
        return ((AppComponent) ComponentRegistry.get(context, this.providerClass)).provide();
    }
}
