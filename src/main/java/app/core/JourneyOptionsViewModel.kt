/*
 * Drives the journey options form. The source key from the saved state picks the options document,
 * which is looked up once at start and handed to an OptionsDocumentPresenter built over the same
 * handle; the presenter's form items, change events and document flow are exposed to the UI. Field
 * actions run as jobs launched in scope, and its handler turns any uncaught failure into a
 * consumable event on optionsState instead of a crash.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class JourneyOptionsViewModel(
    private val lookupSource: LookupSource,
    @JvmField internal val journeyOptionsUseCase: JourneyOptionsUseCase,
    @JvmField internal val saveJourneyOptionsUseCase: AttributeSyncer,
    presenterFactory: OptionsDocumentPresenter.Factory,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * !! throws at construction if the screen was opened without this key.
     */
    val source: String = savedStateHandle.get<String>("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY")!!

    @JvmField val optionsPresenter: OptionsDocumentPresenter = presenterFactory.create(savedStateHandle)

    private val _optionsState = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val optionsState: StateFlow<ConsumableEvent<Throwable>> = _optionsState

    val scope: CoroutineScope = viewModelScope + CoroutineExceptionHandler { _, throwable ->
        _optionsState.value = ConsumableEvent(throwable)
    }

    val isLoading = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)

    val items: Flow<List<FormItem>> = optionsPresenter.uiElements
    val changeEvents: SharedFlow<ConsumableEvent<OptionsDocumentPresenter.UiElement>> = optionsPresenter.changeEvents

    /**
     * Eagerly starts collecting at construction; it reads false until the presenter emits a
     * document with information entries.
     */
    val infoVisible: StateFlow<Boolean> = optionsPresenter.documentFlow
        .map { it.information.isNotEmpty() }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Must stay below the declarations of scope and optionsPresenter: Kotlin runs initializers in
     * source order, so above them both would still be null here.
     */
    init {
        scope.launch {
            optionsPresenter.setDocument(lookupSource.lookup(source))
        }
    }

    fun doOptionAction(fieldId: String, action: JourneyOptionAction) {
        scope.launch {
            DoOptionActionJob(this@JourneyOptionsViewModel, fieldId, action, null).invokeSuspend(Unit)
        }
    }

    /**
     * These jobs suspend in the caller's coroutine instead of being launched in scope, so their
     * failures reach the caller, not optionsState.
     */
    suspend fun resetToSavedValuesJob() = ResetToSavedValuesJob(this).reset()

    suspend fun saveJourneyOptionsJob() = SaveJourneyOptions(this).invokeSuspend()
}
