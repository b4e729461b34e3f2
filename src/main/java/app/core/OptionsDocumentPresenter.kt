/*
 * Turns an options document and the user's chosen option values into one flat list of form items
 * for display. The latest document sits in a replaying shared flow and the chosen values sit in a
 * saved-state map. The two are combined, so a change to either rebuilds the whole list on the
 * compute context. Values missing from the saved map fall back to the document's own field values.
 * Setting a document emits it first and then removes any saved values the validator reports as
 * violations, which rebuilds the list again.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import app.core.FormElement.ChoiceElement
import app.core.FormElement.EmptyElement
import app.core.FormElement.PassengerSelectionElement
import app.core.FormElement.StepperElement
import app.core.FormElement.ToggleElement
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.*
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext

class OptionsDocumentPresenter(
    private val computeContext: CoroutineContext,
    @JvmField internal val validator: BoundsChecker,
    private val getContactUseCase: TimedLoader,
    private val getPersonalDataUseCase: StateProvider3,
    private val timeProvider: TimeProvider,
    private val timeZone: ZoneId,
    savedStateHandle: SavedStateHandle
) {
    /**
     * Holds at most one undelivered event; emitting while it is full discards the older event
     * rather than suspending the caller.
     */
    @JvmField internal val changeEvents = MutableSharedFlow<ConsumableEvent<UiElement>>(1, onBufferOverflow = DROP_OLDEST)
    /** The internal state of optional-field values, indexed by option identifier. */
    @JvmField internal val optionValuesState = savedStateHandle.getLiveData<Map<String, OptionValue>>(
        KEY_OPTION_VALUES,
        emptyMap()
    )

    /** The most recently set options document. */
    @JvmField internal val documentFlow = MutableSharedFlow<OptionsDocument>(
        replay = 1,
        onBufferOverflow = DROP_OLDEST,
    )

    /**
     * Form items for the current document; option values that are not set fall back to the
     * document's field values.
     */
    val uiElements: Flow<List<FormItem>> =
        combine(documentFlow, optionValuesState.asFlow()) { document, optionValues ->
            buildSections(document, optionValues.withDefault { findOptionValue(document, it) })
        }.flowOn(computeContext)

    /**
     * Throws when the document is null, lacks the key or has no value for it, so a fallback lookup
     * of a key unknown to both the saved map and the document fails rather than yielding null.
     */
    internal fun findOptionValue(document: OptionsDocument?, key: String) =
        document?.fields?.get(key)?.value ?: throw NoSuchElementException("no such field: $key")

    private suspend fun buildSections(
        document: OptionsDocument,
        optionValues: Map<String, OptionValue>
    ): List<FormItem> {
        // Validation runs once per rebuild, so every stepper in every section reads its bounds
        // from the same result.
        val boundsOfOptions = validator.validate(document, optionValues)
        val elements = ArrayList<FormItem>()
        // A section header is added only when the headline is neither null nor empty; the
        // section's elements follow it either way.
        document.sections.forEach { section ->
            section.headline?.takeUnless { it.isEmpty() }?.let { elements += FormItem.SectionHeader(it) }
            addSectionElements(elements, section.options, optionValues, boundsOfOptions)
        }
        return elements
    }

    private suspend fun addPassengerSelection(
        elements: MutableList<FormItem>,
        elementFieldId: String,
        optionValues: Map<String, OptionValue>
    ) {
        // A missing value, or a value of a different type, counts as an empty selection, so only
        // the add item is produced.
        val fellowPassengers = optionValues[elementFieldId] as? OptionValue.Selection
        val now = timeProvider.now().atZone(timeZone).toLocalDate()
        (fellowPassengers?.value ?: emptyList()).forEach {
            val passengerDetails = getContactUseCase.loadAt(it)
            elements.add(FormItem.IdentifiedItem.FellowPassengerItem(
                elementFieldId,
                it,
                TextJoiner.joinWithSpace(passengerDetails.firstName, passengerDetails.lastName),
                passengerDetails.dateOfBirth
            ))
        }
        // The add item always comes last, after one item for each selected passenger id.
        elements.add(FormItem.IdentifiedItem.FellowPassengerAddItem(elementFieldId))
    }

    private suspend fun addSectionElements(
        elements: MutableList<FormItem>,
        sectionElements: List<FormElement>,
        optionValues: Map<String, OptionValue>,
        boundsOfOptions: BoundsChecker.ValidationResult
    ) {
        sectionElements.forEach {
            when (it) {
                is StepperElement -> {
                    // Each element's value is cast to the type its kind expects; a saved value of
                    // another type throws here and aborts the rebuild.
                    val count = optionValues.getValue(it.fieldId) as OptionValue.Count
                    // A field with no bounds entry becomes an effectively unbounded stepper
                    // spanning the full Int range.
                    val boundsOfOption = boundsOfOptions.boundsMap[it.fieldId]
                    elements.add(FormItem.IdentifiedItem.StepperItem(
                        it.fieldId,
                        it.headline,
                        it.subtitle,
                        count.value,
                        boundsOfOption?.min ?: Integer.MIN_VALUE,
                        boundsOfOption?.max ?: Integer.MAX_VALUE
                    ))
                }

                is ToggleElement -> {
                    val flag = optionValues.getValue(it.fieldId) as OptionValue.Flag
                    elements.add(FormItem.IdentifiedItem.ToggleItem(
                        it.fieldId,
                        it.headline,
                        it.subtitle,
                        flag.value,
                        TransportIconKt.getTransportIcon(it.iconIdentifier)
                    ))
                }

                is PassengerSelectionElement -> addPassengerSelection(elements, it.fieldId, optionValues)
                is ChoiceElement -> {
                    // Every choice whose value equals the stored text is marked selected, so
                    // duplicate choice values would all show as selected.
                    val selected = optionValues.getValue(it.fieldId) as OptionValue.Text
                    elements.add(FormItem.IdentifiedItem.ChoiceItem(
                        it.choices.mapTo(ArrayList()) { choice ->
                            ChoiceOption(
                                choice = choice.value,
                                headline = choice.headline,
                                subtitle = choice.subtitle,
                                selected = choice.value == selected.value
                            )
                        },
                        it.fieldId
                    ))
                }

                is EmptyElement -> {
                    // This element kind shows the account holder, built from the personal data
                    // state: initials from the first characters of both names, plus the full name.
                    val personalDataState = getPersonalDataUseCase.loadState()
                    elements.add(FormItem.IdentifiedItem.AccountHolderItem(
                        TextJoiner.joinFirstChars(personalDataState.firstName, personalDataState.lastName),
                        TextJoiner.joinWithSpace(personalDataState.firstName, personalDataState.lastName),
                        personalDataState.dateOfBirth
                    ))
                }
            }
        }
    }

    sealed class UiElement {

        /**
         * Carries a field id, the passenger ids already chosen for it, the contact fields required
         * and the maximum passenger count.
         */
        data class ShowPassengerList(
            val fieldId: String,
            val passengerIds: List<Long>,
            val requiredFields: List<ContactField>,
            val maxPassengers: Int
        ) : UiElement()
    }

    /**
     * Suspends until a document exists, then yields one value per document field. For example,
     * fields a and b with saved {b: X, c: Y} give {a: document's a, b: X}.
     */
    suspend fun resolveOptionValues(): Map<String, OptionValue> {
        val document = documentFlow.first()
        val optionValues = optionValuesState.value ?: mapOf()
        val theMapKeysWeAreInterestedIn = optionValues.withDefault { findOptionValue(document, it) }
        return document.fields.keys.associateWith { theMapKeysWeAreInterestedIn.getValue(it) }
    }

    /**
     * Reads the replay cache so it never suspends; it returns false when there is no document yet,
     * no values, or nothing violated.
     */
    fun pruneInvalidOptions(optionValues: Map<String, OptionValue>?): Boolean {
        val document = documentFlow.replayCache.firstOrNull()
        if (optionValues == null || document == null) return false
        val result = validator.validate(document, optionValues)
        return if (result.allFulfilled) {
            false
        } else {
            optionValuesState.value = optionValues.toMutableMap().apply {
                // Removing a key from the keys view deletes its entry, so that field falls back to
                // the document's value on the next rebuild.
                keys.removeAll(result.violations)
            }.toMap()
            true
        }
    }

    /**
     * The document is emitted before pruning so the replay cache already holds it; pruning first
     * would validate against the previous document.
     */
    suspend fun setDocument(document: OptionsDocument) {
        documentFlow.emit(document)
        pruneInvalidOptions(optionValuesState.value)
    }

    /**
     * Builds a presenter tied to one saved-state handle, so its option values survive through that
     * handle.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): OptionsDocumentPresenter
    }

    companion object {
        /**
         * Saved-state key under which the option value map is stored.
         */
        private const val KEY_OPTION_VALUES = "optionValues"
    }
}
