package app.core

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class JourneyRepositoryImpl(
    val optimizeRepository: TicketSession,
    val tenantConfig: TenantConfig,
    private val coDispatchers: ServiceProvider
) : CarsharingDataSource {
    /**
     * Set by JourneysFlowCollector to the date of the last result in a non-empty list; null until
     * then.
     */
    var lastFetchDate: LocalDate? = null

    /**
     * The session is cancelled at the start of each collection, and upstream work runs on the io
     * dispatcher.
     */
    override fun flow(): Flow<Resource<JourneyModel?>> {
        return JourneysFlow(optimizeRepository.observeResults(), this)
            .onStart { optimizeRepository.cancel() }
            .flowOn(coDispatchers.io)
    }

    override fun clear() {
        // Passes the last fetched date, which may still be null.
        optimizeRepository.setValidDate(lastFetchDate)
    }

    override fun getDetail(journeyId: String) =
        JourneyByIdFlow(optimizeRepository.observeResults(), this, journeyId)

    override fun refresh() = optimizeRepository.refresh()
}
