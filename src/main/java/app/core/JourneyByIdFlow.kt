/*
 * Turns a stream of optimisation results into a stream holding the one journey whose uuid equals
 * journeyId. collect subscribes to the upstream with a JourneyByIdEmitter, which passes each
 * upstream Resource through the private map extension and hands the result straight to the
 * downstream collector. Both run in the collecting coroutine, so emissions keep their order.
 * Nothing is cached: each collect repeats the upstream subscription and the search.
 */
package app.core

import app.core.JourneyDetail.Journey
import app.core.JourneyDetail.Section
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.InformativeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyByIdFlow(
    private val upstream: Flow<Resource<List<OptimizeResult>>>,
    private val mapper: JourneyRepositoryImpl,
    private val journeyId: String,
) : Flow<Resource<JourneyDetail>> {
    override suspend fun collect(
        collector: FlowCollector<Resource<JourneyDetail>>
    ) {
        upstream.collect(JourneyByIdEmitter(collector, mapper, journeyId))
    }

    /**
     * Generic in T only to fit FlowCollector; emit treats every value as a Resource of
     * OptimizeResult lists.
     */
    class JourneyByIdEmitter<T>(
        private val downstream: FlowCollector<Resource<JourneyDetail>>,
        private val mapper: JourneyRepositoryImpl,
        private val journeyId: String
    ) : FlowCollector<T> {

        /**
         * T is erased, so the cast checks only Resource at runtime, not the list's element
         * type.
         */
        override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            val result = value as Resource<List<OptimizeResult>>
            // A null data list skips the search: the transform returns null, and map then hands
            // back the same Resource object, so for example a Loading with no data passes through
            // unchanged.
            downstream.emit(
                result.map { dto ->
                    dto?.let { items ->
                        val journeyResponse = items
                            .asSequence()
                            .flatMap { it.journeys.orEmpty().asSequence() }
                            .find { it?.uuid == journeyId }
                            ?: throw InformativeException(
                                null, R.string.eos_cibo__journey_detail_not_available, null
                            )

                        // Null trips give null sections, and a null trip or stop entry stays a
                        // null element in its list, so positions line up with the response.
                        JourneyDetail(journey = Journey(
                                deviceId = journeyResponse.deviceId,
                                sections = journeyResponse.trips
                                    ?.map { segmentResponse ->
                                        segmentResponse?.let {
                                            Section(
                                                lineName = segmentResponse.lineName,
                                                direction = segmentResponse.direction,
                                                meansOfTransport = segmentResponse.meansOfTransport,
                                                segments = segmentResponse.segments
                                                    ?.map { stopResponse ->
                                                        stopResponse?.let {
                                                            TripSegment(
                                                                stopResponse.startId,
                                                                stopResponse.startName,
                                                                stopResponse.startTime,
                                                                stopResponse.endId,
                                                                stopResponse.endName,
                                                                stopResponse.endTime,
                                                                stopResponse.startPosition
                                                                    ?.let { iconCoordinate ->
                                                                        GeoPosition2(
                                                                            iconCoordinate.lon,
                                                                            iconCoordinate.lat
                                                                        )
                                                                    },
                                                                stopResponse.endPosition
                                                                    ?.let { iconCoordinate ->
                                                                        GeoPosition2(
                                                                            iconCoordinate.lon,
                                                                            iconCoordinate.lat
                                                                        )
                                                                    }
                                                            )
                                                        }
                                                    }
                                            )
                                        }
                                    },
                                calculationType = when (journeyResponse.calculationType) {
                                    "BESTPRICE" -> CalculationType.BESTPRICE
                                    "XIXO" -> CalculationType.XIXO
                                    else -> error("Unsupported Calculation type: ${journeyResponse.calculationType}")
                                }
                            ), delegationMode = mapper.tenantConfig.delegationMode)
                    }
                }
            )
        }
    }
}

// Keeps the original result when the mapped data is the same instance
private infix fun <T, R> Resource<T>.map(transform: (T?) -> R?): Resource<R> {
    // The transform gets the current data, which may be null.
    val mapped = transform(data)
    // Identity, not equality: an equal but new object still produces a new Resource.
    if (mapped === data) {
        @Suppress("UNCHECKED_CAST")
        return this as Resource<R>
    }
    // Otherwise mapped is rewrapped in a Resource of the same kind, and Error keeps the original
    // throwable.
    return when (this) {
        is Resource.Success -> {
            @Suppress("UNCHECKED_CAST")
            Resource.success(mapped as R)
        }

        is Resource.Loading -> {
            Resource.loading(mapped)
        }

        is Resource.Error -> {
            Resource.error(mapped, throwable)
        }
    }
}
