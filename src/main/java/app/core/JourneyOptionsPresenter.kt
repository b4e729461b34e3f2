package app.core

import androidx.lifecycle.asFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.rendavia.cibo.fragments.dashboard.InvalidJourneyOptionsException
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes journey options for one journey, and their visibility. Everything short-circuits to
 * empty or hidden values when featureEnabled is false.
 */
class JourneyOptionsPresenter @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val dispatchers: SettingsRepo,
    @Assisted private val featureEnabled: Boolean,
    @Assisted private val visibilityFlow: Flow<Boolean>,
    @Assisted private val journeyParams: JourneyParams,
    private val optionsDocumentUseCase: LookupSource,
    private val journeyOptionsUseCase: JourneyOptionsUseCase,
    private val contactUseCase: TimedLoader,
    @Assisted private val eventHandler: (IntentEvent) -> Unit,
    private val constraintsValidator: BoundsChecker,
    loginManager: RegistrationService
) {

    @AssistedFactory
    interface Factory {
        fun create(
            scope: CoroutineScope,
            featureEnabled: Boolean,
            visibilityFlow: Flow<Boolean>,
            journeyParams: JourneyParams,
            eventHandler: (IntentEvent) -> Unit,
        ): JourneyOptionsPresenter
    }

    val optionsDocumentState: MutableStateFlow<OptionsDocument?> = MutableStateFlow(null)

    private val hasSelectionFlow = loginManager.sessionLiveData().asFlow().hasSelection()

    val journeyOptionsVisibility = if (featureEnabled) {
        hasSelectionFlow.combine(visibilityFlow) { hasSelection, visible ->
            if (hasSelection && visible) VisibilityState.VISIBLE else VisibilityState.DISABLED
        }
    } else {
        flowOf(VisibilityState.GONE)
    }.stateIn(scope, SharingStarted.WhileSubscribed(5000), VisibilityState.GONE)

    private val journeyOptionsFlow: Flow<String?> = combine(
        journeyOptionsUseCase.observe(journeyParams.id),
        optionsDocumentState,
        hasSelectionFlow
    ) { options, doc, hasSelection ->
        if (doc == null || !hasSelection) {
            null
        } else {
            // An empty render becomes null, so consumers treat it the same as no document.
            doc.renderDocument(options).takeIf { it.isNotEmpty() }
        }
    }

    val tariffSelectionFlow: Flow<TariffSelection> =
        combine(optionsDocumentState, journeyOptionsUseCase.observe(journeyParams.id)) { doc, options ->
            doc?.toTariffSelection(options, contactUseCase)
        }.filterNotNull()

    fun journeyOptions(): StateFlow<String?> {
        val flow = if (featureEnabled) journeyOptionsFlow else flowOf<String?>(null)
        return flow.stateIn(
            CoroutineScope(scope.coroutineContext + dispatchers.io()),
            SharingStarted.WhileSubscribed(5000), null
        )
    }

    suspend fun getTariffSelection(): TariffSelection =
        if (!featureEnabled) {
            TariffSelection(EventAttributes.EMPTY)
        } else {
            // Looks the document up afresh instead of reading optionsDocumentState, so this works
            // before any refresh has succeeded.
            val document = optionsDocumentUseCase.lookup(journeyParams.id)
            val options = journeyOptionsUseCase.observe(journeyParams.id).first()
            // Throws InvalidJourneyOptionsException rather than returning a selection that fails
            // the constraints.
            if (constraintsValidator.validate(document, options).isValid) {
                document.toTariffSelection(options, contactUseCase)
            } else {
                throw InvalidJourneyOptionsException()
            }
        }

    fun refreshJourneyOptionsDocument() {
        if (!featureEnabled) return

        scope.launch(dispatchers.io()) {
            internalRefreshJourneyOptionsDocument()
        }
    }

    private suspend fun internalRefreshJourneyOptionsDocument() {
        // A failed lookup is swallowed, so optionsDocumentState keeps its previous value, which is
        // null before the first success.
        runCatching {
            optionsDocumentState.value = optionsDocumentUseCase.lookup(journeyParams.id)
        }
    }

    // Emits whether the source currently holds a value.
    private class HasSelectionFlow(
        private val source: Flow<String?>
    ) : Flow<Boolean> {
        /**
         * Emits for every source value, including repeated ones. A null session maps to false.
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
