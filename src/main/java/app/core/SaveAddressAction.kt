/*
 * Validates an address form and saves it as a PostalAddress. saveAddress gathers every field error
 * into one map and publishes it. If the map has errors, it requests focus on the smallest field
 * and stops. Otherwise it builds the address from trimmed values, with blank names or company as
 * null, and saves it while loading is true. SaveAddressAction captures the form values and runs
 * saveAddress on invocation.
 */
package app.core

import app.core.AddressEditViewModel.AddressField
import app.core.AddressEditViewModel.AddressValidationError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
    if (showNames &&
        (firstName.isNotBlank() || lastName.isNotBlank() || company.isBlank()) &&
        (firstName.isBlank() || lastName.isBlank())
    ) {
        errorMap[AddressField.GROUP_ADDRESSEE] = AddressValidationError.ADDRESSEE_INVALID
    }

    validateField(street, AddressField.STREET, errorMap)
    validateField(houseNumber, AddressField.HOUSE_NUMBER, errorMap)
    validateField(postcode, AddressField.POSTCODE, errorMap)
    validateField(city, AddressField.CITY, errorMap)

    val country = countryCode.value

    // This early error path means country!! below only sees a non-null value.
    if (country == null) {
        errorMap[AddressField.COUNTRY] = AddressValidationError.REQUIRED
    }

    // Replacing the whole map also clears errors left from an earlier attempt.
    fieldErrors.value = errorMap

    if (errorMap.isNotEmpty()) {
        // The map is non-empty here, so minOrNull returns the smallest key by AddressField's
        // ordering.
        focusRequests.emit(errorMap.keys.minOrNull()!!)
        return
    }

    // A null type returns without saving or reporting anything, after errors were cleared.
    val validAddressType = type ?: return
    val address = PostalAddress(
        validAddressType,
        firstName.takeIf { it.isNotBlank() },
        lastName.takeIf { it.isNotBlank() },
        company.takeIf { it.isNotBlank() },
        street.trim(),
        houseNumber.trim(),
        postcode.trim(),
        city.trim(),
        country!!,
    )

    try {
        loading.value = true
        addressRepository.save(address)
        // The scroll request is set only after save returns; loading drops back to false on both
        // outcomes.
        scrollRequests.value = true
    } catch (t: Throwable) {
        errors.value = ConsumableEvent(t)
    } finally {
        loading.value = false
    }
}

private fun validateField(
    value: String,
    field: AddressField,
    errorMap: MutableMap<AddressField, AddressValidationError>,
) {
    // Whitespace-only input counts as missing.
    if (value.isBlank()) errorMap[field] = AddressValidationError.REQUIRED
}

/**
 * The scope passed to invoke is ignored.
 */
class SaveAddressAction(
    private val viewModel: AddressEditViewModel,
    private val firstName: String,
    private val lastName: String,
    private val company: String,
    private val street: String,
    private val houseNumber: String,
    private val postcode: String,
    private val city: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.saveAddress(firstName, lastName, company, street, houseNumber, postcode, city)
}
