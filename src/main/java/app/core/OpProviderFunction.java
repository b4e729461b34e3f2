/*
 * Function from a Context to a clock: it looks up the TicketComponent for that context through the
 * default component getter and returns that component's clock. The context must be non-null.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpProviderFunction extends Lambda implements Function1 {
    public final Class componentClass;

    public OpProviderFunction() {
        super(1);
        this.componentClass = TicketComponent.class;
    }

    @Override
    public final Object invoke(Object receiver) {
        Context context = (Context) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        return ((TicketComponent) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).getClock();
    }
}
