/*
 * Function from a Context to a dependency component: invoke checks that the context is non-null,
 * resolves the AppComponent registered for that context through ComponentRegistry, and returns the
 * component it exposes.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentLookup extends Lambda implements Function1 {
    public final Class componentClass;

    public ComponentLookup() {
        super(1);
        this.componentClass = AppComponent.class;
    }

    @Override
    public final Object invoke(Object receiver$0) {
        Context receiver$02 = (Context) receiver$0;
        Intrinsics.checkNotNullParameter(receiver$02, "$this$registerComponentProvider");
        ComponentRegistry.INSTANCE.getClass();
        return ((AppComponent) ComponentRegistry.resolve(receiver$02, this.componentClass)).getComponent();
    }
}
