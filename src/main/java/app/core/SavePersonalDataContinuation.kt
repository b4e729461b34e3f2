/*
 * Validates and saves personal data inside a try whose finally clears isLoading on every exit.
 * Errors are gathered per field and always published to fieldErrors; then either the first invalid
 * field is emitted and the save skipped, or trimmed data is saved and finishedState gets true.
 */
package app.core

import java.time.LocalDate
import java.util.LinkedHashMap

/**
 * Validates the entered personal data and saves it, showing the loading state meanwhile.
 */
internal class SavePersonalDataContinuation(
    private val viewModel: PersonalDataViewModel,
    private val firstName: String,
    private val lastName: String,
    private val day: String,
    private val month: String,
    private val year: String
) {
    suspend fun invokeSuspend() {
        try {
            viewModel.isLoading.value = true
            val errors = LinkedHashMap<PersonalDataViewModel.Field, PersonalDataViewModel.FieldError>()
            val gender = viewModel.gender.value
            if (firstName.isBlank()) {
                errors[PersonalDataViewModel.Field.FIRST_NAME] = PersonalDataViewModel.FieldError.Missing
            }
            if (lastName.isBlank()) {
                errors[PersonalDataViewModel.Field.LAST_NAME] = PersonalDataViewModel.FieldError.Missing
            }
            if (gender == null) {
                errors[PersonalDataViewModel.Field.GENDER] = PersonalDataViewModel.FieldError.Missing
            }
            // The errors map is passed in, so parseBirthDate can add to it before the map is
            // checked.
            val localDate: LocalDate? = viewModel.parseBirthDate(
                day, month, year, errors
            )
            // Emitted even when the map is empty, so observers also see a validation with no
            // errors.
            viewModel.fieldErrors.emit(errors)
            if (errors.isNotEmpty()) {
                // Point the user at the first invalid field.
                val firstKey = errors.keys.minOrNull()!!
                viewModel.firstInvalidField.emit(firstKey)
                return
            }

            // Only the names are trimmed; gender is non-null here because a null gender adds an
            // error and returns above.
            val personalData = PersonalData(
                firstName.trim(),
                lastName.trim(),
                null,
                localDate,
                gender
            )
            viewModel.personalDataRepository.save(personalData)
            viewModel.finishedState.emit(true)
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
