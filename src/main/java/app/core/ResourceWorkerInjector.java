/*
 * Receives ResourceWorker change events through the Observer2 callback, casting each event to
 * ResourceWorker.
 */
package app.core;

import de.rendavia.mticket.services.resources.ResourceWorker;

public final class ResourceWorkerInjector implements Observer2<ResourceWorker> {
    @Override
    public final void onChanged(ResourceWorker event) {
        ResourceWorker worker = (ResourceWorker) (Object) event;
        throw null;
    }
}
