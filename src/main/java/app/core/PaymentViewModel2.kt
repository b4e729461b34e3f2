package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Backs the SEPA add screen: validates IBAN and mandate, asks for missing customer data first and
 * then registers the account through the SEPA input provider.
 */
class PaymentViewModel2(
    val paymentMethodRegistry: PaymentMethodFormHandlers,
    val dataRepository: DataRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    enum class Field {
        IBAN,
        MANDATE,
    }

    val loading = MutableStateFlow(false)
    val finishScreen = MutableStateFlow(false)
    val fieldErrors = MutableStateFlow<Map<Field, Int>>(emptyMap())
    val showMissingData = MutableLiveData(false)
    val interactionEvent = MutableLiveData<ConsumableEvent<CustomerKeys.DataState>>()
    val errorInfo = MutableLiveData<Throwable?>()
    val requiredInteractionCheck = CustomerKeys(interactionEvent)

    /** The account holder of the logged-in customer, shown in the holder field. */
    val ibanValue: Flow<String?> = SepaMandateFlow(dataRepository.observeState(), this)

    fun accountHolder(data: CustomerData): String = listOfNotNull(data.firstName, data.lastName).joinToString(" ")

    fun clearFieldError(field: Field) {
        fieldErrors.value = fieldErrors.value - field
    }

    fun submitPayment(iban: String, hasMandate: Boolean) {
        viewModelScope.launch {
            try {
                saveSepa(this@PaymentViewModel2, iban, hasMandate)
            } catch (e: Throwable) {
                errorInfo.value = e
            }
        }
    }
}
