/*
 * View model of the address edit form. loadAddress fetches one address type from the repository
 * and publishes it once through formState, with its country in countryCode. loading is true while
 * the fetch runs, and a failure goes to errors as a one-shot event. Validation errors are kept in
 * fieldErrors, keyed by field.
 */
package app.core

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressEditViewModel(
    val addressRepository: AddressRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    enum class AddressField {
        FIRST_NAME,
        LAST_NAME,
        COMPANY,
        GROUP_ADDRESSEE,
        STREET,
        HOUSE_NUMBER,
        POSTCODE,
        CITY,
        COUNTRY,
    }

    enum class AddressValidationError(@StringRes val messageRes: Int) {
        REQUIRED(R.string.eos_mob_customer__address_edit_error_required),
        ADDRESSEE_INVALID(R.string.eos_mob_customer__address_edit_error_addressee),
    }

    var type: AddressType? = null

    /** True once a loaded address has been applied to the form. */
    var isLoaded = false

    /** Names and company are shown only for the billing address. */
    val showNames: Boolean
        get() = type == AddressType.BILLING

    val errors = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())
    val formState = MutableStateFlow<ConsumableEvent<PostalAddress>>(ConsumableEvent.empty())
    val countryCode = MutableStateFlow<String?>(null)
    val fieldErrors = MutableStateFlow<Map<AddressField, AddressValidationError>>(emptyMap())
    /**
     * One buffered slot lets a request be emitted without suspending while a subscriber is still
     * handling the previous one.
     */
    val focusRequests = MutableSharedFlow<AddressField>(extraBufferCapacity = 1)
    val loading = MutableStateFlow(false)

    /** True once the address has been saved. */
    val scrollRequests = MutableStateFlow(false)

    /**
     * loading stays true across the suspending fetch and is reset in finally, so it is also
     * cleared after a failure.
     */
    suspend fun loadAddress(type: AddressType) {
        try {
            loading.value = true
            val address = addressRepository.fetchRecord(type)
            countryCode.value = address.country
            formState.value = ConsumableEvent(address)
        } catch (t: Throwable) {
            errors.value = ConsumableEvent(t)
        } finally {
            loading.value = false
        }
    }

    /** Clears the error of [field] once its text changes. */
    fun resetErrorFor(field: AddressField) {
        viewModelScope.launch(dispatcher) {
            // The containsKey check skips the write when the field has no error. update atomically
            // swaps in a copy of the map without that field.
            if (fieldErrors.value.containsKey(field)) fieldErrors.update { it - field }
        }
    }
}
