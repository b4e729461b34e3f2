package de.rendavia.xixo.sdk.internal.travel.tariff.job;

import kotlin.jvm.internal.Intrinsics;
import app.core.WorkManagerBase;

/**
 * Keeps the WorkManager it is given; passing null fails at construction.
 */
public final class TariffJobScheduler {
    public final WorkManagerBase workManager;

    public TariffJobScheduler(WorkManagerBase workManagerBase) {
        Intrinsics.checkNotNullParameter(workManagerBase, "workManager");
        this.workManager = workManagerBase;
    }
}
