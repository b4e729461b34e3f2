package app.core;

import java.util.Set;

public final class SnapshotSubscription implements tf6 {
    public final dn3<Set<? extends Object>, np8, rba> listener;

    public SnapshotSubscription(dn3<? super Set<? extends Object>, ? super np8, rba> observer) {
        this.listener = (dn3<Set<? extends Object>, np8, rba>) (dn3) observer;
    }

    @Override
    public final void c() {
        dn3<Set<? extends Object>, np8, rba> observer = this.listener;
        // The observer is removed while holding sp8.c.
        synchronized (sp8.c) {
            sp8.h.remove(observer);
            rba unit = rba.a;
        }
    }
}
