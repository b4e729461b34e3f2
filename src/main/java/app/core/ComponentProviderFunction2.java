/*
 * One-argument function that, given a Context, fetches the TicketComponent through
 * DefaultComponentGetter.INSTANCE and returns that component's network object.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentProviderFunction2 extends Lambda<Object> implements Function1<Context, Object> {
    public final Class $componentClass;

    public ComponentProviderFunction2() {
        super(1);
        // Fixed to TicketComponent, the type invoke casts the fetched component to.
        this.$componentClass = TicketComponent.class;
    }

    @Override
    public final Object invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        return ((TicketComponent) DefaultComponentGetter.INSTANCE.getComponent(context, this.$componentClass)).getNetwork();
    }
}
