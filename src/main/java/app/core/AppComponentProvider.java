package app.core;

import android.content.Context;

public final class AppComponentProvider extends i05 implements pm3 {
    public final Class componentClass;


    public AppComponentProvider() {
        super(1);
        this.componentClass = ComponentHolder.class;
    }

    /**
     * Returns the app component from the ComponentHolder for this context. If that component is
     * unset, vi4.l is called and the method throws.
     */
    @Override
    public final Object L(Object obj) {
        Context context = (Context) obj;
        vi4.f(context, "$this$registerComponentProvider");
        TicketComponent ticketComponent = ((ComponentHolder) DefaultComponentGetter.INSTANCE.getComponent(context, this.componentClass)).appComponent;
        if (ticketComponent != null) {
            return ticketComponent;
        }
        vi4.l("appComponent");
        throw null;
    }
}
