package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentProviderFunction extends Lambda implements Function1 {
    public final Class componentClass;

    public ComponentProviderFunction() {
        super(1);
        this.componentClass = CiboInitializer.class;
    }

    @Override
    public final Object invoke(Object receiver) {
        Context context = (Context) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        // Looks up the CiboInitializer registered for this context and returns its state; a
        // result of another type fails the cast.
        return ((CiboInitializer) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).getState();
    }
}
