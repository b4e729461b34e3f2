/*
 * Declares a host contract: look up payment items by code, expose them as a mutable state flow,
 * reset, and save details by uid.
 */
package app.core

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.MutableStateFlow

interface ViewModelHost {
    fun execute()
    fun getItemByCode(code: String?): PaymentItem2?
    fun getUiState(): MutableStateFlow<List<PaymentItem2>>
    fun getLifecycleOwner(): LiveData<String?>
    fun reset()
    suspend fun saveDetails(uid: String, details: String)
}
