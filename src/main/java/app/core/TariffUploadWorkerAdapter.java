package app.core;

import de.rendavia.xixo.sdk.internal.travel.tariff.job.UploadTariffSelectionWorker;

/**
 * Implements Observer2 for UploadTariffSelectionWorker values, receiving each change through its
 * single onChanged callback.
 */
public final class TariffUploadWorkerAdapter implements Observer2<UploadTariffSelectionWorker> {
    @Override
    public final void onChanged(UploadTariffSelectionWorker worker) {
        throw null;
    }
}
