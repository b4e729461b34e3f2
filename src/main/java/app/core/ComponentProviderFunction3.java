/*
 * One-argument function that takes a Context, fetches the TicketComponent for it through
 * DefaultComponentGetter, and returns that component's resources.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentProviderFunction3 extends Lambda implements Function1 {
    public final Class componentClass;

    public ComponentProviderFunction3() {
        super(1);
        this.componentClass = TicketComponent.class;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Context fails here with ClassCastException.
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        return ((TicketComponent) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).getResources();
    }
}
