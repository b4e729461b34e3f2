package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the inspection states while a client is bound to TicketInspectionService, so they stay
 * live; a null value fails the not-null check, any other has no effect.
 */
public final class TicketInspectionListener implements Observer<Resource<SignalQuality>> {
    @Override
    public final void onChanged(Resource<SignalQuality> resource) {
        Intrinsics.checkNotNullParameter(resource, "it");
    }
}
