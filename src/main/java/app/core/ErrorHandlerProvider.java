package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function that takes a Context, looks up its TicketComponent and returns that component's error
 * handler chain.
 */
public final class ErrorHandlerProvider extends Lambda implements Function1 {

    public final Class componentClass;

    public ErrorHandlerProvider() {
        super(1);
        this.componentClass = TicketComponent.class;
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        return ((TicketComponent) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).getStorage();
    }
}
