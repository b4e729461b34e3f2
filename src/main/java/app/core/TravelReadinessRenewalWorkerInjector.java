/*
 * Observes TravelReadinessRenewalWorker values through the Observer2 interface, with all handling
 * inside onChanged.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessRenewalWorker;

public final class TravelReadinessRenewalWorkerInjector implements Observer2<TravelReadinessRenewalWorker> {

    @Override
    public final void onChanged(TravelReadinessRenewalWorker event2) {
        TravelReadinessRenewalWorker worker = (TravelReadinessRenewalWorker) (Object) event2;
        throw null;
    }
}
