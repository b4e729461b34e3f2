package app.core

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The customer's contact preferences: the stored e-mail address and phone number, loaded from and
 * saved to the customer data. The customer data holds one phone number, so the mobile number is
 * saved there when no landline number is given.
 */
class PreferencesViewModel(
    private val customerRepository: DataRepository,
) : ViewModel() {

    /** The numbers shown in the phone inputs. */
    data class PhoneNumbers(val mobileNumber: String?, val phoneNumber: String?)

    val resultFlow = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val showDialog = MutableStateFlow(false)
    var selectionReset = false
    var nameFieldsFilled = false

    val clearSelection = MutableStateFlow<ConsumableEvent<Unit>>(ConsumableEvent.EMPTY)
    val emailUpdates = MutableStateFlow<String?>(null)
    val nameFields = MutableStateFlow<ConsumableEvent<PhoneNumbers>>(ConsumableEvent.EMPTY)
    val loading = MutableStateFlow(false)
    val phoneError = MutableStateFlow(false)
    val validation = MutableStateFlow(false)

    private var customer: CustomerData? = null

    init {
        viewModelScope.launch {
            loading.value = true
            try {
                val data = customerRepository.load() as CustomerData
                customer = data
                emailUpdates.value = data.email
                nameFields.value = ConsumableEvent(PhoneNumbers(null, data.phoneNumber))
                // The customer data keeps no promotion choices, so the toggles start unselected.
                clearSelection.value = ConsumableEvent(Unit)
            } catch (e: Exception) {
                resultFlow.value = ConsumableEvent(e)
            } finally {
                loading.value = false
            }
        }
    }

    fun savePreferences(
        promotionalEmails: Boolean,
        promotionalNotifications: Boolean,
        promotionalLetters: Boolean,
        mobileNumber: String?,
        phone: String?,
    ) {
        val numbers = listOfNotNull(mobileNumber, phone)
        phoneError.value = numbers.any { !PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(it)) }
        val current = customer
        if (phoneError.value || current == null) return
        viewModelScope.launch {
            loading.value = true
            try {
                customerRepository.save(
                    CustomerData(
                        current.uid, null, null, current.email, current.firstName, current.lastName,
                        current.dateOfBirth, current.gender, current.title, phone ?: mobileNumber,
                        current.deliveryAddress, current.billingAddress, null as List<String>?,
                    )
                )
                validation.value = true
            } catch (e: Exception) {
                resultFlow.value = ConsumableEvent(e)
            } finally {
                loading.value = false
            }
        }
    }
}
