/*
 * Given a Context, looks up the component registered for TicketComponent through the default
 * component getter and returns its analytics object; a null Context fails the not-null check, and
 * the cast fails if the lookup returns another type.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpProviderLambda extends Lambda implements Function1 {
    public final Class $opClass;

    public OpProviderLambda() {
        super(1);
        this.$opClass = TicketComponent.class;
    }

    @Override
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        return ((TicketComponent) DefaultComponentGetter.INSTANCE.getComponent(context, $opClass)).getAnalytics();
    }
}
