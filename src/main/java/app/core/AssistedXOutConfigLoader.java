/*
 * A no-argument Kotlin function that, on each call, gets the notifier's xiXoService from its
 * provider and returns that service's repository.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AssistedXOutConfigLoader extends Lambda<SyncController> implements Function0<SyncController> {
    public final AssistedXOutNotifier notifier;

    public AssistedXOutConfigLoader(AssistedXOutNotifier notifier) {
        // Arity zero, matching Function0.
        super(0);
        this.notifier = notifier;
    }

    @Override
    public final SyncController invoke() {
        return this.notifier.xiXoService.get().getRepository();
    }
}
