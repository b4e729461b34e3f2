/*
 * Emits loading, then either the built native ticket as a success or the thrown failure as an
 * error resource into the given collector.
 */
package app.core

import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import com.braintreepayments.api.Authorization

internal suspend fun XiXoTicketUseCases.generateNativeTicketFlow(
    flow: FlowCollector<Resource<NativeTicket>>,
    signature: String,
    travelPermission: TravelPermission,
    authorization: Authorization,
    inspectionData: InspectionData,
    renewalCutoffs: Instant
) {
    flow.emit(Resource.loading(null))
    val result = try {
        Resource.success(
            buildNativeTicket(travelPermission, authorization, signature, renewalCutoffs, inspectionData)
        )
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still stops the coroutine instead of being turned into an
        // error resource.
        throw e
    } catch (e: Throwable) {
        Resource.error(null, e)
    }
    flow.emit(result)
}
