/*
 * Emits the service's current operating state once into the collector it is given.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class OperatingStateContinuation(private val useCases: XiXoTicketUseCases) {

    suspend operator fun invoke( function: FlowCollector<DashboardData?>) {
        function.emit(useCases.xiXoService.operatingState())
    }
}
