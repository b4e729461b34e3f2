/*
 * Dagger members injector registered for ManifestSyncWorker targets. It sets no fields on the
 * worker.
 */
package app.core;

import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import dagger.MembersInjector;

public final class ManifestSyncWorkerInjector implements MembersInjector<ManifestSyncWorker> {
    @Override
    public final void injectMembers(ManifestSyncWorker target) {
        ManifestSyncWorker worker = (ManifestSyncWorker) (Object) target;
        throw null;
    }
}
