package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppComponentProvider extends Lambda implements Function1 {
    public final Class componentClass;


    public AppComponentProvider() {
        super(1);
        this.componentClass = CiboState.class;
    }

    /**
     * Returns the app component from the CiboState for this context. If that component is
     * unset, Intrinsics.throwUninitializedPropertyAccessException is called and the method throws.
     */
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        TicketComponent ticketComponent = ((CiboState) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).appComponent;
        if (ticketComponent != null) {
            return ticketComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        throw null;
    }
}
