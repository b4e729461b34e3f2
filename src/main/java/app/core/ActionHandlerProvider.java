/*
 * Java form of a Kotlin one-argument lambda: Lambda(1) declares its arity and invoke takes an
 * untyped argument.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function that takes a Context, looks up its TicketComponent and returns that component's action
 * handler.
 */
public final class ActionHandlerProvider extends Lambda implements Function1 {

    public final Class componentClass;

    public ActionHandlerProvider() {
        super(1);
        this.componentClass = TicketComponent.class;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Context argument fails here with ClassCastException.
        Context context = (Context) o;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        // The lookup result is cast to TicketComponent, so the component found for componentClass
        // must be one.
        return ((TicketComponent) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).getSecurity();
    }
}
