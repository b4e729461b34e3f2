package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The account screen's use cases over the customer repository: the signed-in customer's e-mail is
 * the account identifier the user card shows.
 */
internal class GetAccountInfoUseCase(private val customerRepository: DataRepository) : GetAccountUseCase {
    override fun getSettings(): Flow<Resource<AccountInfo>> =
        GetCustomerEmailUseCase(customerRepository)().map { result ->
            val info = result.data?.let { AccountInfo(it) }
            when (result) {
                is Resource.Success -> Resource.success(info ?: AccountInfo(""))
                is Resource.Loading -> Resource.loading(info)
                is Resource.Error -> Resource.error(info, result.throwable)
            }
        }
}

/** The items the account screen lists: the services of the account graph and the imprint page. */
internal class AccountItemsUseCase : GetAccountItemsUseCase {
    override fun getState(): Flow<List<SettingsItemType>> =
        flowOf(listOf(SettingsItemType.ServicesItem.INSTANCE, SettingsItemType.ImprintItem.INSTANCE))
}

/** This app has no transport-association (KVP) contract: the account screen hides its block. */
internal class NoKvpInfoUseCase : GetKvpInfoUseCase {
    override fun getService(): Flow<Any?> = flowOf(null)
}

/**
 * The destinations the customer screens leave to their host: the account graph's login destination,
 * the host's login (eos.ProfileFragment adds it); this app has no payment-method or
 * connection-key screen in the graph (the account screen lists neither item).
 */
internal class CustomerNavIds : CustomerUiExternalNavIds {
    override fun get(): Int = R.id.eos_mob_customer__nav_login

    override fun paymentMethodsDestination(): Int = 0

    override fun connectionKeyDestination(): Int = 0
}
