/*
 * Observer that swaps which LiveData feeds a MediatorLiveData. Each incoming value is mapped by
 * the mapper to a LiveData. When that differs from the current source, the old source is detached
 * from the mediator. The new one is then attached with a ForwardingObserver, so its values reach
 * the mediator.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;

public final class LiveDataSwitchObserver implements androidx.lifecycle.Observer<Object> {

    public final Function1<Object, LiveData<Object>> mapper;
    public final MediatorLiveData<Object> target;
    public LiveData<Object> source;

    public LiveDataSwitchObserver(MediatorLiveData target, Function1 mapper) { this.mapper = mapper; this.target = target; }

    // Replaces the mediator's current source with the LiveData mapped from the new value
    @Override
    public final void b(Object type) {
        LiveData<Object> newSource = mapper.invoke(type);
        // Identity comparison: a value that maps to the LiveData already attached changes nothing,
        // so the same source is never registered twice.
        if (source != newSource) {
            MediatorLiveData<Object> mediator = target;
            if (source != null) {
                MediatorLiveData.a removedSource = mediator.l.k(source);
                if (removedSource != null) {
                    removedSource.a.j(removedSource);
                }
            }
            source = newSource;
            // A mapper result of null leaves the mediator with no source after the old one is
            // removed.
            if (source != null) {
                ForwardingObserver forwarding = new ForwardingObserver(mediator);
                mediator.l(source, new u1a$a(forwarding));
            }
        }
    }
}
