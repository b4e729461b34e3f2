/*
 * Builds a ReadinessRequestDto from a TariffSelection. The selection is stamped with the current
 * time from timeProvider through tariffSelectionFactory and then paired with a list of string
 * flags drawn from sdkConfiguration.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class TariffSelectionPresenter {
    public final SdkConfiguration sdkConfiguration;
    public final TariffSelectionFactory tariffSelectionFactory;
    public final TimeProvider timeProvider;

    static {
        new Companion();
    }

    public static final class Companion {
    }

    public TariffSelectionPresenter(SdkConfiguration applicationSource, TariffSelectionFactory tariffSelectionService, TimeProvider timeProvider) {
        // Each dependency is null-checked, and a NullPointerException names the missing one.
        Intrinsics.checkNotNullParameter(applicationSource, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(tariffSelectionService, "tariffSelectionFactory");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sdkConfiguration = applicationSource;
        this.tariffSelectionFactory = tariffSelectionService;
        this.timeProvider = timeProvider;
    }

    public final ReadinessRequestDto createSelectionState(TariffSelection tariffSelection) {
        Intrinsics.checkNotNullParameter(tariffSelection, "tariffSelection");
        Object companion = ReadinessRequestDto.Companion;
        // The time is read once, so the DTO carries a single consistent instant.
        Instant instant = this.timeProvider.now();
        TariffSelectionDto routingStateDto = this.tariffSelectionFactory.create(tariffSelection, instant);
        // The list always starts with "internal", and "external" is appended only when
        // externalEnabled is set, giving ["internal", "external"] in that case.
        kotlin.collections.builders.ListBuilder<String> mutableItemList = new kotlin.collections.builders.ListBuilder<>();
        mutableItemList.add("internal");
        if (this.sdkConfiguration.externalEnabled) {
            mutableItemList.add("external");
        }
        return new ReadinessRequestDto(routingStateDto, mutableItemList.build());
    }
}
