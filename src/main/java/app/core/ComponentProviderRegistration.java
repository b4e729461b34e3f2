package app.core;

import android.content.Context;

public final class ComponentProviderRegistration extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        ComponentRegistry.INSTANCE.getClass();
        ComponentRegistry.register(context, null);
        throw null;
    }

    protected ComponentProviderRegistration() {
        super(0);
    }
}
