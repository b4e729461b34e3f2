/*
 * Validates a contact form against the fields the user selected and publishes a map from field to
 * error string resource. Only when that map is empty does it save the contact and emit the
 * returned id. The date of birth is built from three text parts and counts as missing if any part
 * fails to parse or the parts form no real date.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.time.DateTimeException
import java.time.LocalDate

suspend fun ContactViewModel.saveContact(formData: ContactViewModel.FormData) {
    val errors = mutableMapOf<ContactField, Int>()

    val dob = formData.let { dob ->
        val year = dob.yearOfBirth?.toIntOrNull()
        val month = dob.monthOfBirth?.toIntOrNull()
        val day = dob.dayOfBirth?.toIntOrNull()
        if (year != null && month != null && day != null) {
            try {
                LocalDate.of(year, month, day)
            } catch (e: DateTimeException) {
                null
            }
        } else {
            null
        }
    }
    if (ContactField.DATE_OF_BIRTH in selectedItems && dob == null) {
        errors[ContactField.DATE_OF_BIRTH] = when {
            // If all three parts are null, the required-field message is used. Any given but
            // unusable part, such as month "13" or year "abc", gives the invalid-date message.
            formData.yearOfBirth == null && formData.monthOfBirth == null && formData.dayOfBirth == null ->
                R.string.eos_mob_journeyoptions__error_title_required_field
            else -> R.string.eos_mob_journeyoptions__invalid_date_of_birth
        }
    }
    if (ContactField.GENDER in selectedItems && genderFlow.value == null) {
        errors[ContactField.GENDER] = R.string.eos_mob_journeyoptions__error_title_required_field
    }
    if (ContactField.FIRST_NAME in selectedItems && formData.firstName.isNullOrBlank()) {
        errors[ContactField.FIRST_NAME] = R.string.eos_mob_journeyoptions__error_title_required_field
    }
    if (ContactField.LAST_NAME in selectedItems && formData.lastName.isNullOrBlank()) {
        errors[ContactField.LAST_NAME] = R.string.eos_mob_journeyoptions__error_title_required_field
    }
    if (ContactField.HAS_BAHNCARD in selectedItems && formData.hasBahnCard == null) {
        errors[ContactField.HAS_BAHNCARD] = R.string.eos_mob_journeyoptions__error_title_required_field
    }
    // The map is published even when empty, so a passing save replaces earlier errors.
    selectedContacts.value = errors
    if (errors.isNotEmpty()) return

    val contactToSave = Contact(
        contactId,
        genderFlow.value,
        formData.firstName,
        formData.lastName,
        dob,
        formData.hasBahnCard
    )

    val savedId = saveContactUseCase.saveContact(contactToSave)

    effectChannel.emit(savedId)
}
