/*
 * Holds the state of the personal-data form: text inputs and gender as state flows, a map of field
 * errors, a focus stream that names an invalid field, loading and finished flags, and a one-shot
 * prefill event. On creation it loads stored data once, unless the saved state says the data is
 * already loaded. Birth-date checks compare against today in the injected zone. Saving runs in
 * viewModelScope. Any uncaught failure in these coroutines becomes a fatal-error event.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.DateTimeException
import java.time.LocalDate
import java.time.ZoneId

class PersonalDataViewModel(
    private val getPersonalDataUseCase: StateProvider3,
    @JvmField internal val personalDataRepository: PersonalDataRepository,
    private val timeProvider: TimeProvider,
    private val timeZone: ZoneId,
    @JvmField val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * parseBirthDate files its error under GROUP_BIRTHDATE and validateBirthYear files its error
     * under BIRTH_YEAR, so both errors can be present at once.
     */
    enum class Field {
        GENDER,
        FIRST_NAME,
        LAST_NAME,
        GROUP_BIRTHDATE,
        BIRTH_YEAR,
    }

    /**
     * message is a string resource id, not text.
     */
    sealed class FieldError(@JvmField val message: Int) {
        object Missing : FieldError(R.string.eos_mob_customer__address_edit_error_required)

        object InvalidDate : FieldError(R.string.eos_ms_dialog_birthday_date_not_valid)
    }

    private val _fatalErrors = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val fatalErrors: StateFlow<ConsumableEvent<Throwable>> = _fatalErrors

    /**
     * Coroutines launched with this handler publish an uncaught exception here instead of letting
     * it propagate. A later failure replaces the earlier event.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        _fatalErrors.value = ConsumableEvent(throwable)
    }

    /**
     * The flag is kept in SavedStateHandle, so it survives process recreation. It defaults to
     * false.
     */
    val personalDataLoaded: StateFlow<Boolean> = savedState.getStateFlow("personalDataLoaded", false)

    /**
     * Loading sets gender directly. Names and birth date arrive only inside the prefill event.
     */
    val gender = MutableStateFlow<Gender?>(null)
    val firstName = MutableStateFlow("")
    val lastName = MutableStateFlow("")
    val dateOfBirthDay = MutableStateFlow("")
    val dateOfBirthMonth = MutableStateFlow("")
    val dateOfBirthYear = MutableStateFlow("")

    val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading

    val finishedState = MutableStateFlow<Boolean?>(null)
    val finished: StateFlow<Boolean?> = finishedState

    val fieldErrors = MutableStateFlow<Map<Field, FieldError>>(emptyMap())
    val errors: StateFlow<Map<Field, FieldError>> = fieldErrors

    /**
     * There is no replay, so a field emitted while no one is collecting is lost. The one-slot
     * buffer lets a single emit go ahead without waiting for a slow collector.
     */
    val firstInvalidField = MutableSharedFlow<Field>(extraBufferCapacity = 1)
    val focus: SharedFlow<Field> = firstInvalidField

    /**
     * The set holds all fields or none: false gives an empty set, and true gives all four entries.
     */
    val enabledFields: Flow<Set<PersonalDataField>> = personalDataLoaded.map { loaded ->
        if (loaded) PersonalDataField.entries.toSet() else emptySet()
    }

    private val _prefill = MutableStateFlow<ConsumableEvent<PersonalData>>(ConsumableEvent.EMPTY)
    val prefill: StateFlow<ConsumableEvent<PersonalData>> = _prefill

    init {
        // When the flag is already true, for example after recreation, there is no second load and
        // no second prefill.
        if (!personalDataLoaded.value) {
            viewModelScope.launch(errorHandler) {
                // If loadState throws, the exception goes to errorHandler, and gender and prefill
                // keep their previous values.
                val personalData = getPersonalDataUseCase.loadState()
                gender.value = personalData.gender
                _prefill.value = ConsumableEvent(personalData)
            }
        }
    }

    fun validateBirthYear(year: String) {
        val value = year.toIntOrNull()
        // Only an entry of exactly four characters is judged. "19" clears any year error, while
        // "19ab" or today's year plus one counts as invalid.
        val invalid = year.length == 4 && (value == null || value > today().year)
        // A new map is built with plus or minus and assigned, rather than changed in place, so
        // collectors of the StateFlow see the update.
        fieldErrors.value = if (invalid) {
            fieldErrors.value + (Field.BIRTH_YEAR to FieldError.InvalidDate)
        } else {
            fieldErrors.value - Field.BIRTH_YEAR
        }
    }

    /**
     * This returns null both for all-blank input, with no error, and for invalid input, which puts
     * GROUP_BIRTHDATE into the caller's map. Callers tell the two apart through the map. An
     * earlier entry is never removed here.
     */
    internal fun parseBirthDate(
        day: String,
        month: String,
        year: String,
        errors: MutableMap<Field, FieldError>,
    ): LocalDate? {
        if (day.isBlank() && month.isBlank() && year.isBlank()) return null
        val date = try {
            // LocalDate.of checks ranges, so day 31 with month 2 throws DateTimeException. A blank
            // part that is not the only one fails toInt, so a partly filled date counts as
            // invalid.
            LocalDate.of(year.trim().toInt(), month.trim().toInt(), day.trim().toInt())
        } catch (e: NumberFormatException) {
            null
        } catch (e: DateTimeException) {
            null
        }
        // Today itself is accepted. Only a date strictly after today is rejected.
        if (date == null || date.isAfter(today())) {
            errors[Field.GROUP_BIRTHDATE] = FieldError.InvalidDate
            return null
        }
        return date
    }

    fun saveData(firstName: String, lastName: String, birthDay: String, birthMonth: String, birthYear: String) {
        viewModelScope.launch(errorHandler) {
            // This is launched with errorHandler, so an exception during saving ends up in
            // fatalErrors.
            SavePersonalDataContinuation(this@PersonalDataViewModel, firstName, lastName, birthDay, birthMonth, birthYear)
                .invokeSuspend()
        }
    }

    /**
     * The provider's instant is converted in timeZone, so near midnight the date depends on the
     * injected zone.
     */
    private fun today(): LocalDate = timeProvider.now().atZone(timeZone).toLocalDate()
}
