/*
 * Converts each resource of optimize results into a resource holding one JourneyModel of the same
 * Success, Loading or Error kind, then emits it downstream.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class JourneysFlowCollector(private val downstream: FlowCollector<Resource<JourneyModel?>>, private val repository: JourneyRepositoryImpl) : FlowCollector<Resource<List<OptimizeResult>>> {

    override suspend fun emit(result: Resource<List<OptimizeResult>>) {
        val list = result.data
        val data = list?.let { journeys ->
            if (journeys.isNotEmpty()) {
                // The date of the last result in list order is kept on the repository for clear to
                // reuse.
                repository.lastFetchDate = journeys.last().date
                // Journeys missing any required field are dropped, and the rest are flattened
                // across results and ordered by ReverseBComparator.
                val mapped = journeys
                    .flatMap { optimizeResult ->
                        (optimizeResult.journeys ?: emptyList()).mapNotNull { journey ->
                            journey?.toJourney(optimizeResult)
                        }
                    }
                    .sortedWith(ReverseBComparator())
                JourneyModel(mapped, repository.optimizeRepository.isActive())
            } else {
                JourneyModel(emptyList(), repository.optimizeRepository.isActive())
            }
        }

        // the result is only rebuilt when its data changed
        @Suppress("UNCHECKED_CAST")
        val resourceResult = if ((data as Any?) === list) {
            result as Resource<JourneyModel?>
        } else {
            when (result) {
                is Resource.Success -> Resource.Success(data)
                is Resource.Loading -> Resource.loading(data)
                is Resource.Error -> Resource.error(data, result.throwable)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        downstream.emit(resourceResult)
    }

    private fun OptimizeJourney.toJourney(optimizeResult: OptimizeResult): Journey? {
        // Departure comes from the first segment of the first trip, arrival from the last segment
        // of the last trip.
        val firstSegment = trips?.firstOrNull()?.segments?.firstOrNull() ?: return null
        val lastSegment = trips?.lastOrNull()?.segments?.lastOrNull() ?: return null
        val id = uuid ?: return null
        val departure = firstSegment.startTime?.toInstant() ?: return null
        val arrival = lastSegment.endTime?.toInstant() ?: return null
        val startName = firstSegment.startName ?: return null
        val endName = lastSegment.endName ?: return null
        val date = optimizeResult.date ?: return null
        return Journey(id, departure, arrival, startName, endName, date)
    }
}
