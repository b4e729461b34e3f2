package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TariffSelectionRequest {
    private final TariffSelectionDto tariffSelection;

    public TariffSelectionRequest(TariffSelectionDto tariffSelection) {
        Intrinsics.checkNotNullParameter(tariffSelection, "tariffSelection");
        this.tariffSelection = tariffSelection;
    }

    public final TariffSelectionDto getTariffSelection() {
        return this.tariffSelection;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof TariffSelectionRequest && Intrinsics.areEqual(this.tariffSelection, ((TariffSelectionRequest) other).tariffSelection));
    }

    @Override
    public final int hashCode() {
        return this.tariffSelection.hashCode();
    }

    @Override
    public final String toString() {
        return "TariffSelectionRequest(tariffSelection=" + this.tariffSelection + ")";
    }
}
