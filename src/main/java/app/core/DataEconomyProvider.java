/*
 * Resolves upload inhibition by fetching a BeOutSignalChecker from the injected provider on each
 * call.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DataEconomyProvider implements UploadInhibitor {
    public final Provider dataEconomyService;

    public DataEconomyProvider(Provider dataEconomyService) {
        this.dataEconomyService = dataEconomyService;
    }

    @Override
    public final LogUploader resolveState() {
        SingletonHolder2 instance = SingletonHolder2.instance;
        Provider dataEconomyService = this.dataEconomyService;
        Intrinsics.checkNotNullParameter(dataEconomyService, "$dataEconomyService");
        // The cast fails if the provider supplies any other type.
        BeOutSignalChecker dataEconomyService2 = (BeOutSignalChecker) dataEconomyService.get();
        // An inhibited checker yields its computed data economy window; an uninhibited one yields
        // LogUploader.NONE.
        return dataEconomyService2.inhibited ? dataEconomyService2.computeDataEconomyWindow() : LogUploader.NONE;
    }
}
