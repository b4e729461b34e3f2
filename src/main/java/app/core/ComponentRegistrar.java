package app.core;

import android.content.Context;

public final class ComponentRegistrar extends i05 implements pm3 {

    @Override
    public final Object L(Object o) {
        // The argument must be a Context; any other type fails this cast.
        Context context = (Context) o;
        vi4.f(context, "$this$registerComponentProvider");
        ComponentFactory.INSTANCE.create(context, null);
        throw null;
    }

    protected ComponentRegistrar() {
        super(0);
    }
}
