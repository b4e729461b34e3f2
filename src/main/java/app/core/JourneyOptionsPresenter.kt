/*
 * Presents the journey options for one mode on a dashboard. An options document, loaded by
 * refresh(), is combined with the options observed for the mode and with whether the user id flow
 * holds a value. From these it derives rendered summary text, a string selection map and tariff
 * selections. When featureEnabled is false, visibility stays GONE, the summary text stays null,
 * refresh does nothing and validate returns an empty selection. The StateFlows share in the
 * assisted scope and stop five seconds after their last subscriber leaves.
 */
package app.core

import androidx.lifecycle.asFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.rendavia.cibo.fragments.dashboard.InvalidJourneyOptionsException
import eos.DashboardNavigation
import eos.JourneyOptionsMode
import eos.JourneyOptionsSelection
import eos.JourneyOptionsSummary
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class JourneyOptionsPresenter @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val featureEnabled: Boolean,
    @Assisted private val visibilityFlow: Flow<Boolean>,
    @Assisted private val mode: JourneyOptionsMode,
    private val optionsDocumentUseCase: LookupSource,
    private val journeyOptionsUseCase: JourneyOptionsUseCase,
    private val contactUseCase: TimedLoader,
    @Assisted private val eventHandler: (DashboardNavigation) -> Unit,
    private val constraintsValidator: BoundsChecker,
    loginManager: SessionRepository
) {

    @AssistedFactory
    interface Factory {
        fun create(
            scope: CoroutineScope,
            featureEnabled: Boolean,
            visibilityFlow: Flow<Boolean>,
            mode: JourneyOptionsMode,
            eventHandler: (DashboardNavigation) -> Unit,
        ): JourneyOptionsPresenter
    }

    /**
     * Starts null, so the rendered text stays null and tariffSelectionFlow emits nothing until a
     * lookup succeeds.
     */
    val optionsDocumentState: MutableStateFlow<OptionsDocument?> = MutableStateFlow(null)

    /**
     * True while the user id flow holds a non-null value; gates both visibility and rendering.
     */
    private val hasSelectionFlow = loginManager.getUserIdFlow().hasSelection()

    /**
     * Example: feature enabled, user id present but visibilityFlow false gives DISABLED; only both
     * true gives VISIBLE.
     */
    val journeyOptionsVisibility = if (featureEnabled) {
        hasSelectionFlow.combine(visibilityFlow) { hasSelection, visible ->
            if (hasSelection && visible) VisibilityState.VISIBLE else VisibilityState.DISABLED
        }
    } else {
        flowOf(VisibilityState.GONE)
    }.stateIn(scope, SharingStarted.WhileSubscribed(5000), VisibilityState.GONE)

    private val journeyOptionsFlow: Flow<String?> = combine(
        journeyOptionsUseCase.observe(mode.name),
        optionsDocumentState,
        hasSelectionFlow
    ) { options, doc, hasSelection ->
        if (doc == null || !hasSelection) {
            null
        } else {
            // Empty rendered text becomes null, so the summary treats it the same as having no
            // document.
            DocumentRenderingKt.renderDocument(doc, options).takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Unlike the rendered text, this is not gated on a user id; nulls from a missing document are
     * dropped, so the first emission follows the first successful lookup.
     */
    val tariffSelectionFlow: Flow<TariffSelection> =
        combine(optionsDocumentState, journeyOptionsUseCase.observe(mode.name)) { doc, options ->
            doc?.toTariffSelection(options, contactUseCase)
        }.filterNotNull()

    val summary: StateFlow<JourneyOptionsSummary> =
        journeyOptions().map { JourneyOptionsSummary(it) }
            .stateIn(scope, SharingStarted.WhileSubscribed(5000), JourneyOptionsSummary(null))

    /**
     * Each option value is turned into text with toString, so callers see strings whatever the
     * stored type.
     */
    val selection: StateFlow<JourneyOptionsSelection> =
        journeyOptionsUseCase.observe(mode.name).map { options ->
            JourneyOptionsSelection(options.mapValues { (_, value) -> value.toString() })
        }.stateIn(scope, SharingStarted.WhileSubscribed(5000), JourneyOptionsSelection(emptyMap()))

    val journeyOptions: JourneyOptionsSelection
        get() = selection.value

    fun onNavigate(target: DashboardNavigation) = eventHandler(target)

    /**
     * Each call builds a new StateFlow on the presenter scope plus the dispatcher; summary calls
     * it once, during construction.
     */
    fun journeyOptions(): StateFlow<String?> {
        val flow = if (featureEnabled) journeyOptionsFlow else flowOf<String?>(null)
        return flow.stateIn(
            CoroutineScope(scope.coroutineContext + dispatcher),
            SharingStarted.WhileSubscribed(5000), null
        )
    }

    /**
     * Reads the document by a fresh lookup rather than from optionsDocumentState and takes only
     * the current options value; lookup failures reach the caller.
     */
    suspend fun validate(): TariffSelection =
        if (!featureEnabled) {
            TariffSelection(emptyMap())
        } else {
            val document = optionsDocumentUseCase.lookup(mode.name)
            val options = journeyOptionsUseCase.observe(mode.name).first()
            if (constraintsValidator.validate(document, options).allFulfilled) {
                document.toTariffSelection(options, contactUseCase)
            } else {
                throw InvalidJourneyOptionsException()
            }
        }

    /**
     * Lookup runs on the injected dispatcher inside the presenter scope.
     */
    fun refresh() {
        if (!featureEnabled) return

        scope.launch(dispatcher) {
            internalRefreshJourneyOptionsDocument()
        }
    }

    private suspend fun internalRefreshJourneyOptionsDocument() {
        // Failures are swallowed, so the previously loaded document stays in optionsDocumentState.
        runCatching {
            optionsDocumentState.value = optionsDocumentUseCase.lookup(mode.name)
        }
    }

    // Emits whether the source currently holds a value.
    private class HasSelectionFlow(
        private val source: Flow<String?>
    ) : Flow<Boolean> {
        /**
         * Emits once per upstream value without removing repeats, so downstream combines recompute
         * even when the answer is unchanged.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { selection ->
                collector.emit(selection != null)
            }
        }
    }

    private fun Flow<String?>.hasSelection(): Flow<Boolean> =
        HasSelectionFlow(this)
}
