/*
 * Starts travel readiness by handing the chosen tariff to the service.
 */
package app.core

private suspend fun beginRx(readinessService: TravelReadinessService, target: TariffSelection) {
    readinessService.begin(target)
}
