package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function1;

public final class LiveDataSwitchObserver implements sf6<Object> {

    public final Function1<Object, LiveData<Object>> mapper;
    public final qp5<Object> target;
    public LiveData<Object> source;

    public LiveDataSwitchObserver(qp5 target, Function1 mapper) { this.mapper = mapper; this.target = target; }

    // Replaces the mediator's current source with the LiveData mapped from the new value
    @Override
    public final void b(Object type) {
        LiveData<Object> newSource = mapper.invoke(type);
        // This is an identity check, so mapping to the same LiveData keeps the existing
        // registration instead of adding it again.
        if (source != newSource) {
            qp5<Object> mediator = target;
            // The old source is detached before the new one is added. A null mapping leaves the
            // mediator with no source.
            if (source != null) {
                qp5.a removedSource = mediator.l.k(source);
                if (removedSource != null) {
                    removedSource.a.j(removedSource);
                }
            }
            source = newSource;
            if (source != null) {
                ForwardingObserver forwarding = new ForwardingObserver(mediator);
                mediator.l(source, new u1a$a(forwarding));
            }
        }
    }
}
