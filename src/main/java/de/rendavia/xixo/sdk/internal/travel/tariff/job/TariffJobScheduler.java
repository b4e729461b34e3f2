/*
 * Holds a WorkManager, rejected if null, passed to the constructor and kept in a public final
 * field.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff.job;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkManager;

public final class TariffJobScheduler {
    public final WorkManager workManager;

    public TariffJobScheduler(WorkManager workManagerBase) {
        Intrinsics.checkNotNullParameter(workManagerBase, "workManager");
        this.workManager = workManagerBase;
    }
}
