package app.core

import java.time.Instant

/**
 * Turns a tariff selection into the form the backend takes: the selected values under the
 * device's "userId:deviceId" identity, stamped with the given time.
 */
class TariffSelectionFactory(
    private val environmentService: DeviceIdentityProvider,
) {
    fun create(tariffSelection: TariffSelection, now: Instant): TariffSelectionDto =
        TariffSelectionDto(environmentService.getDetail(), now, LinkedHashMap(tariffSelection.optionValues))
}
