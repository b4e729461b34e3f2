/*
 * Serves journeys from the session's validity flow via JourneysFlow, which stores the date of the
 * last fetched result in lastFetchDate.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class JourneyRepositoryImpl(
    val optimizeRepository: TicketSession,
    val tenantConfig: TenantConfig2,
    private val coDispatchers: CoDispatchers
) : CarsharingDataSource {
    var lastFetchDate: LocalDate? = null

    override fun flow(): Flow<Resource<JourneyModel?>> {
        return JourneysFlow(optimizeRepository.validity, this)
            .onStart { optimizeRepository.cancel() }
            .flowOn(coDispatchers.io)
    }

    override fun clear() {
        // Hands back the remembered date, which stays null until a non-empty result has been
        // collected.
        optimizeRepository.setValidDate(lastFetchDate)
    }

    override fun getDetail(journeyId: String) =
        JourneyByIdFlow(optimizeRepository.validity, this, journeyId)

    override fun refresh() = optimizeRepository.refresh()
}
