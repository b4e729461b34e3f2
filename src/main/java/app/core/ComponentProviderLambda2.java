/*
 * A one-argument function that takes a Context, looks up the registered MobileShopInitializer and
 * returns its mainComponent.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentProviderLambda2 extends Lambda implements Invokable1 {
    public final Class componentClass;

    public ComponentProviderLambda2() {
        super(1);
        componentClass = MobileShopInitializer.class;
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        ComponentRegistry.INSTANCE.getClass();
        AppComponent mainComponent = ((MobileShopInitializer) ComponentRegistry.get(context, componentClass)).mainComponent;
        // The initializer must have set mainComponent before this runs; otherwise an
        // UninitializedPropertyAccessException is thrown and nothing is returned.
        if (mainComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainComponent");
            throw null;
        }
        return mainComponent;
    }
}
