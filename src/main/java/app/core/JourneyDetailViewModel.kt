/*
 * Builds the screen state for one journey's detail view. It reads the journey id from saved state,
 * loads that journey from the repository, and turns it into a summary header, a list of bead-chain
 * rows and map polylines. Raw resources pass through JourneyStateFlow, which keeps only successful
 * data. That data is combined with two pieces of user state, the set of expanded section indices
 * and the price-mode toggle, so each toggle rebuilds the whole ProcessedJourney. The shared result
 * is split by three small wrapper flows into feedback header info, row items and map points, while
 * errors become one-shot events in errorState.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.BeadChainItem.ExpansionItem
import app.core.BeadChainItem.StationItem
import app.core.BeadChainItem.VehicleItem
import com.google.android.gms.maps.model.LatLng
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class JourneyDetailViewModel(
    journeyModuleConfig: NavigationCallbacks,
    journeyRepository: CarsharingDataSource,
    journeyDetailProcessor: JourneyClient,
    journeyExportHelper: JourneyModuleContext,
    safeStateHandle: SavedStateHandle,
) : ViewModel() {

    val moduleConfig = journeyModuleConfig
    val exportHelper = journeyExportHelper

    /**
     * Falls back to an empty id when the handle has no entry. It must stay declared above
     * journeyByIdFlow, because property initializers run top to bottom and the repository call
     * reads it.
     */
    private val journeyId by SavedStateDelegate2.create(safeStateHandle, KEY_JOURNEY_ID, "")
    /**
     * Holds section indices whose intermediate stops are shown in SIMPLE mode. The value -1 in
     * this set switches FULL mode to listing every intermediate stop.
     */
    val expandedTrips = MutableStateFlow(emptySet<Int>())
    /**
     * Flipped by toggleModeInversion. Its meaning is relative to the journey's default mode (see
     * the mode calculation below), not an absolute "full" flag.
     */
    private val showFullPriceState = MutableStateFlow(false)
    val journeyState = MutableStateFlow<ConsumableEvent<ShareEvent?>>(ConsumableEvent.EMPTY)

    private val errorState = MutableStateFlow<ConsumableEvent<Throwable?>>(ConsumableEvent.EMPTY)
    /**
     * Read-only view of errorState. Both catch blocks write into it, so observers see source
     * failures and processing failures alike.
     */
    val uiState = errorState.asStateFlow()

    // 1. Journey detail from the repository
    private val journeyByIdFlow = journeyRepository.getDetail(journeyId)

    // 2. Extract Raw Data
    private val journeyStateFlow = JourneyStateFlow(journeyByIdFlow)

    // 3. Handle Errors
    val errorFlow = journeyStateFlow.catch { error ->
        errorState.value = ConsumableEvent(error)
    }

    /**
     * Emits only after the journey source has produced data, because the other two inputs start
     * with initial values. A later change to any of the three inputs recomputes summary, rows and
     * map points together. The computation runs on Dispatchers.Default. While a subscriber is
     * present and for 5 s after the last one leaves, upstream stays active, and replay = 1 hands
     * the latest result to new collectors such as the three wrapper flows below.
     */
    private val processedJourneyFlow = combine(
        errorFlow,
        expandedTrips,
        showFullPriceState
    ) { data: JourneyDetail, trips: Set<Int>, showFullPrice: Boolean ->
        val mode = data.journey.calculationType
            .let { type ->
                if (type == CalculationType.BESTPRICE || data.delegationMode) {
                    // Journeys that are best-price or in delegation mode default to FULL, so for
                    // them the toggle inverts. For example, BESTPRICE with the toggle untouched
                    // (false) gives showFull = true, which is FULL.
                    !showFullPrice
                } else {
                    // Other journeys default to SIMPLE and switch to FULL only after the toggle is
                    // set.
                    showFullPrice
                }
            }
            .let { showFull -> if (showFull) DisplayMode.FULL else DisplayMode.SIMPLE }
        val colorResolver = journeyDetailProcessor.resolver
        val fallbackColor = journeyDetailProcessor.defaultColorInfo
        val journey = data.journey
        val sections = journey.sections
        val showAll = -1 in trips
        // Takes the first segment of the first section and the last segment of the last section.
        // Either one is null if that section or its segment list is null or empty.
        val firstStop = sections?.firstOrNull()?.segments?.firstOrNull()
        val lastStop = sections?.lastOrNull()?.segments?.lastOrNull()

        // The summary needs both outer segments. Duration is null unless both start and end times
        // exist, and the clock times are filled in independently of each other.
        val summary = if (sections != null && firstStop != null && lastStop != null) {
            val start = firstStop.startTime?.toInstant()
            val end = lastStop.endTime?.toInstant()
            JourneySummary(
                firstStop.startName.orEmpty(),
                lastStop.endName.orEmpty(),
                start?.let { DateFormatUtils.toLocalTime(it) },
                end?.let { DateFormatUtils.toLocalTime(it) },
                if (start != null && end != null) Duration.between(start, end) else null
            )
        } else {
            null
        }

        val beadChainItems: List<BeadChainItem> = when (mode) {
            DisplayMode.SIMPLE -> buildList {
                val allSections = sections.orEmpty()
                val lastIndex = allSections.lastIndex
                // Uses indices from the full section list, null entries included. That keeps the
                // index stored in VehicleItem and checked against expandedTrips aligned with the
                // section's position.
                allSections.forEachIndexed { index, section ->
                    section ?: return@forEachIndexed
                    val stops = section.segments ?: return@forEachIndexed
                    val stopStart = stops.firstOrNull() ?: return@forEachIndexed
                    val stopEnd = stops.lastOrNull() ?: return@forEachIndexed

                    val lineCode = section.meansOfTransport
                    val lineName = section.lineName
                    // Uses the resolver only when both transport code and line name are known;
                    // otherwise the row takes the fallback color.
                    val lineColor = if (lineCode != null && lineName != null) {
                        colorResolver.resolve(lineCode, lineName)
                    } else {
                        fallbackColor
                    }

                    val startTime = stopStart.startTime?.toInstant()
                    val startName = stopStart.startName.orEmpty()
                    val startType = if (index == 0) StationType.CHECK_IN else StationType.VIA_START

                    add(StationItem(startTime, startName, startType, lineColor))

                    // A section with a single segment has nothing to expand, so it gets NONE
                    // whatever expandedTrips holds.
                    val hasIntermediate = stops.size > 1
                    val expansionState = when {
                        !hasIntermediate -> ExpansionState.NONE
                        index in trips -> ExpansionState.EXPANDED
                        else -> ExpansionState.COLLAPSED
                    }

                    // The vehicle row, which carries the expansion state, is added only when both
                    // line name and direction exist.
                    if (lineName != null) {
                        val cleanDirection = section.direction
                        if (cleanDirection != null) {
                            add(
                                VehicleItem(
                                    index,
                                    lineName.trim(),
                                    cleanDirection,
                                    lineColor,
                                    expansionState
                                )
                            )
                        }
                    }

                    if (expansionState == ExpansionState.EXPANDED) {
                        // Skips segment 0, whose start already appears as the section's start row.
                        // Each later segment contributes its start name with no time.
                        val intermediates = stops.subList(1, stops.size)
                        for (stop in intermediates) {
                            add(
                                StationItem(
                                    null,
                                    stop?.startName.orEmpty(),
                                    StationType.INTERMEDIATE,
                                    lineColor
                                )
                            )
                        }
                    }

                    val endTime = stopEnd.endTime?.toInstant()
                    val endName = stopEnd.endName.orEmpty()
                    // The end row is CHECK_OUT only when this section sits at the last position of
                    // the list; otherwise it is VIA_END.
                    val endType =
                        if (index == lastIndex) StationType.CHECK_OUT else StationType.VIA_END
                    add(StationItem(endTime, endName, endType, lineColor))
                }
            }

            // FULL mode draws one chain from the journey's first start to its last end. Without
            // the outer segments the chain is empty.
            DisplayMode.FULL -> if (sections == null || firstStop == null || lastStop == null) {
                emptyList()
            } else {
                buildList {
                    add(
                        StationItem(
                            firstStop.startTime?.toInstant(),
                            firstStop.startName.orEmpty(),
                            StationType.CHECK_IN,
                            fallbackColor
                        )
                    )

                    // Records the position just after the CHECK_IN row, where the ExpansionItem is
                    // inserted once the count is known.
                    val expansionIndex = size
                    var totalIntermediate = 0
                    // Stop id of the end of the previous section's last segment. It is used to
                    // drop the matching start of the next section, so a transfer station is not
                    // listed twice.
                    var previousEndId: String? = null

                    // Null segments are filtered first, so stopIdx and lastStopIndex count only
                    // non-null segments.
                    sections.forEachIndexed { sectionIdx, section ->
                        val stops = section?.segments?.filterNotNull() ?: return@forEachIndexed
                        val lastStopIndex = stops.lastIndex

                        // The journey's very first start is already the CHECK_IN row, so it is not
                        // counted.
                        stops.forEachIndexed { stopIdx, stop ->
                            if (sectionIdx == 0 && stopIdx == 0) return@forEachIndexed
                            // Example: section 0 has segments A→B and B→C, section 1 has C→D, and
                            // C's ids match. A is skipped, B and C are counted (C as the end of
                            // section 0), and the start C of section 1 is skipped here. That gives
                            // a total of 2 and the rows CHECK_IN A, Expansion(2), then B and C
                            // only when showAll, then CHECK_OUT D.
                            if (stopIdx == 0 && previousEndId == stop.startId) return@forEachIndexed

                            // The count grows even while the stops stay hidden, so the
                            // ExpansionItem can report how many stops it hides.
                            totalIntermediate++

                            if (showAll) {
                                add(
                                    StationItem(
                                        null,
                                        stop.startName.orEmpty(),
                                        StationType.INTERMEDIATE,
                                        fallbackColor
                                    )
                                )
                            }

                            // The last segment of a non-final section also contributes its end
                            // station. The final section's end is the CHECK_OUT row instead.
                            if (stopIdx == lastStopIndex && sectionIdx != sections.lastIndex) {
                                totalIntermediate++

                                if (showAll) {
                                    add(
                                        StationItem(
                                            null,
                                            stop.endName.orEmpty(),
                                            StationType.INTERMEDIATE,
                                            fallbackColor
                                        )
                                    )
                                }

                                previousEndId = stop.endId
                            }
                        }
                    }

                    // No ExpansionItem is added when there are no intermediates, for example when
                    // the journey is a single segment.
                    if (totalIntermediate > 0) {
                        add(expansionIndex, ExpansionItem(totalIntermediate, showAll))
                    }

                    add(
                        StationItem(
                            lastStop.endTime?.toInstant(),
                            lastStop.endName.orEmpty(),
                            StationType.CHECK_OUT,
                            fallbackColor
                        )
                    )
                }
            }
        }

        val mapPoints: List<JourneyPolyline> = when (mode) {
            // One polyline per usable section, colored like that section's bead-chain rows.
            DisplayMode.SIMPLE -> buildList {
                val allSections = sections.orEmpty()
                allSections.forEach { section ->
                    section ?: return@forEach
                    val stops = section.segments ?: return@forEach
                    val stopEnd = stops.lastOrNull() ?: return@forEach

                    val groupPoints = mutableListOf<LatLng>()

                    val lineCode = section.meansOfTransport
                    val lineName = section.lineName
                    val lineColor = if (lineCode != null && lineName != null) {
                        colorResolver.resolve(lineCode, lineName)
                    } else {
                        fallbackColor
                    }

                    // Adds each segment's start, then the last segment's end, which gives every
                    // station once. Points that LatLngUtils.isNullIsland flags are dropped.
                    for (stop in stops) {
                        stop ?: continue
                        val position = stop.startPosition ?: continue
                        val latLng = LatLng(position.lat, position.lon)

                        if (!LatLngUtils.isNullIsland(latLng)) {
                            groupPoints.add(latLng)
                        }
                    }

                    val endPos = stopEnd.endPosition
                    if (endPos != null) {
                        val endLatLng = LatLng(endPos.lat, endPos.lon)
                        if (!LatLngUtils.isNullIsland(endLatLng)) {
                            groupPoints.add(endLatLng)
                        }
                    }

                    // The list is added even when no point passed the filter.
                    add(JourneyPolyline(groupPoints, lineColor, false))
                }
            }

            // Collects points the same way as SIMPLE mode, but merges them into one polyline with
            // the fallback color and passes showAll as its flag.
            DisplayMode.FULL -> {
                val groupPoints = mutableListOf<LatLng>()

                val allSections = sections.orEmpty()
                allSections.forEach { section ->
                    section ?: return@forEach
                    val stops = section.segments ?: return@forEach
                    val stopEnd = stops.lastOrNull() ?: return@forEach

                    for (stop in stops) {
                        stop ?: continue
                        val position = stop.startPosition ?: continue
                        val latLng = LatLng(position.lat, position.lon)

                        if (!LatLngUtils.isNullIsland(latLng)) {
                            groupPoints.add(latLng)
                        }
                    }

                    val endPos = stopEnd.endPosition
                    if (endPos != null) {
                        val endLatLng = LatLng(endPos.lat, endPos.lon)
                        if (!LatLngUtils.isNullIsland(endLatLng)) {
                            groupPoints.add(endLatLng)
                        }
                    }
                }

                listOf(JourneyPolyline(groupPoints, fallbackColor, showAll))
            }
        }

        ProcessedJourney(
            summary = summary,
            items = beadChainItems,
            mapPoints = mapPoints
        )

    }
        .catch { e ->
            errorState.value = ConsumableEvent(e)
        }
        .shareIn(
            scope = viewModelScope + Dispatchers.Default,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1
        )

    /**
     * Declared after processedJourneyFlow, which must already be initialized when these wrappers
     * are constructed.
     */
    val feedbackUrlFlow = FeedbackUrlFlow(processedJourneyFlow, this)
    val journeyItemsFlow = JourneyItemsFlow(processedJourneyFlow)
    val mapPointsFlow = MapPointsFlow(processedJourneyFlow)

    /**
     * Expands a collapsed section of the bead chain, or collapses an expanded one.
     */
    fun toggleIntermediateStops(index: Int) {
        // Adds the index if absent and removes it if present. Assigning a new set triggers a full
        // recomputation through combine.
        expandedTrips.value = expandedTrips.value.let { if (index in it) it - index else it + index }
    }

    fun toggleModeInversion() {
        showFullPriceState.value = !showFullPriceState.value
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
     * returned Job lets callers wait for or cancel it.
     */
    fun onShareJourney(): Job = viewModelScope.launch { shareJourney() }

    fun onFeedbackClick(): Job = viewModelScope.launch { OnFeedbackClickCoroutineImpl(this@JourneyDetailViewModel).run() }

    interface Factory : ViewModelCreator2<JourneyDetailViewModel>

    /**
     * Turns a stream of Resource wrappers into a stream of bare JourneyDetail values.
     */
    @Suppress("UNCHECKED_CAST")
    class JourneyStateFlow(
        private val flow: Flow<Resource<JourneyDetail>>
    ) : Flow<JourneyDetail> {
        override suspend fun collect(
            collector2: FlowCollector<JourneyDetail>
        ) {
            flow.collect(JourneyStateCollector(collector2))

        }

        class JourneyStateCollector(private val flowCollector: FlowCollector<JourneyDetail>) :
            FlowCollector<Resource<JourneyDetail>> {
            override suspend fun emit(
                value: Resource<JourneyDetail>
            ) {
                val data = if (value is Resource.Error) {
                    null
                } else {
                    value.data
                }
                // Error resources and resources without data emit nothing, so downstream sees only
                // successful values and never null.
                data?.let { flowCollector.emit(it) }
            }
        }
    }

    /**
     * Projects the shared result onto its map polylines. Each collection subscribes to the shared
     * flow again and receives the replayed latest value.
     */
    @Suppress("UNCHECKED_CAST")
    class MapPointsFlow(
        private val flow: SharedFlow<ProcessedJourney>
    ) : Flow<List<JourneyPolyline>> {

        override suspend fun collect(
            collector2: FlowCollector<List<JourneyPolyline>>
        ) {
            flow.collect(MapPointsCollector(collector2))
        }

        class MapPointsCollector(private val flowCollector: FlowCollector<List<JourneyPolyline>>) :
            FlowCollector<ProcessedJourney> {
            override suspend fun emit(
                value: ProcessedJourney
            ) {
                flowCollector.emit(value.mapPoints)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class FeedbackUrlFlow(
        private val flow: SharedFlow<ProcessedJourney>,
        private val viewModel: JourneyDetailViewModel
    ) : Flow<HeaderFooterInfo?> {

        override suspend fun collect(
            collector: FlowCollector<HeaderFooterInfo?>
        ) {
            flow.collect(FeedbackUrlCollector(collector, viewModel))
        }

        class FeedbackUrlCollector(
            private val flowCollector: FlowCollector<HeaderFooterInfo?>,
            private val viewModel: JourneyDetailViewModel
        ) : FlowCollector<ProcessedJourney> {
            override suspend fun emit(
                value: ProcessedJourney
            ) {
                // Emits null when no summary could be built; otherwise it pairs the summary with
                // the feedback URL string resource.
                flowCollector.emit(
                    value.summary?.let {
                        HeaderFooterInfo(it, R.string.eos_cibo__feedback_url)
                    }
                )
            }
        }
    }

    /**
     * Projects the shared result onto its bead-chain rows for the list UI.
     */
    @Suppress("UNCHECKED_CAST")
    class JourneyItemsFlow(
        private val flow: SharedFlow<ProcessedJourney>
    ) : Flow<List<BeadChainItem>> {
        override suspend fun collect(
            collector2: FlowCollector<List<BeadChainItem>>
        ) {
            flow.collect(JourneyItemsCollector(collector2))

        }

        class JourneyItemsCollector(private val flowCollector: FlowCollector<List<BeadChainItem>>) :
            FlowCollector<ProcessedJourney> {
            override suspend fun emit(
                value: ProcessedJourney
            ) {
                flowCollector.emit(value.items)
            }
        }
    }

    companion object {
        /**
         * Saved-state key that journeyId is read from. Whoever opens this screen must store the id
         * under this key.
         */
        const val KEY_JOURNEY_ID: String = "journeyId"
    }

}
