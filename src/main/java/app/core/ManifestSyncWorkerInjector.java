package app.core;

import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;

/**
 * Injector bound to ManifestSyncWorker; the target is cast to that type.
 */
public final class ManifestSyncWorkerInjector implements WorkerInjector<ManifestSyncWorker> {
    @Override
    public final void inject(InjectionTarget target) {
        ManifestSyncWorker worker = (ManifestSyncWorker) (Object) target;
        throw null;
    }
}
