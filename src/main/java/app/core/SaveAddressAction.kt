package app.core

import app.core.AddressEditViewModel.AddressField
import app.core.AddressEditViewModel.AddressValidationError

suspend fun AddressEditViewModel.saveAddress(
    firstName: String,
    lastName: String,
    company: String,
    street: String,
    houseNumber: String,
    postcode: String,
    city: String,
) {
    val errorMap = mutableMapOf<AddressField, AddressValidationError>()

    // Either both names are given, or both are blank and a company is given
    if (validationEnabled &&
        (firstName.isNotBlank() || lastName.isNotBlank() || company.isBlank()) &&
        (firstName.isBlank() || lastName.isBlank())
    ) {
        errorMap[AddressField.GROUP_ADDRESSEE] = AddressValidationError.ADDRESSEE_INVALID
    }

    validateField(street, AddressField.STREET, errorMap)
    validateField(houseNumber, AddressField.HOUSE_NUMBER, errorMap)
    validateField(postcode, AddressField.POSTCODE, errorMap)
    validateField(city, AddressField.CITY, errorMap)

    val country = countrySource.getCountry()

    if (country == null) {
        errorMap[AddressField.COUNTRY] = AddressValidationError.REQUIRED
    }

    // Published before the early return, so an empty map clears earlier errors.
    errors.value = errorMap

    if (errorMap.isNotEmpty()) {
        // Reports only the lowest-ordered failing field.
        errorSink.emit(errorMap.keys.minOrNull()!!)
        return
    }

    // A missing address type ends the save silently after validation passed.
    val validAddressType = addressType ?: return
    val address = AddressData(
        type = validAddressType,
        firstName = firstName.takeIf { it.isNotBlank() },
        lastName = lastName.takeIf { it.isNotBlank() },
        company = company.takeIf { it.isNotBlank() },
        street = street.trim(),
        houseNumber = houseNumber.trim(),
        postcode = postcode.trim(),
        city = city.trim(),
        country = country!!,
    )

    try {
        isLoading.value = true
        addressRepository.save(address)
        saveSuccess.value = true
    } catch (t: Throwable) {
        saveError.value = ConsumableEvent(t)
    } finally {
        // Runs on failure too, so loading never stays set.
        isLoading.value = false
    }
}
