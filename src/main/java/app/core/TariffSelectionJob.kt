/*
 * Holds a fixed tariff selection; invoking the job passes it to the travel readiness service.
 */
package app.core

class TariffSelectionJob(
    private val service: TravelReadinessService,
    private val tariffSelection: TariffSelection
) {
    suspend operator fun invoke() {
        service.setTariffSelection(tariffSelection)
    }
}
