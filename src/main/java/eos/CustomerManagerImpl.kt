/*
 * Keeps the current user's customer record in customerState, seeded at construction from the
 * session store only when its uuid matches the signed-in user id. requestCustomerData fetches the
 * record remotely and publishes the result to customerState and to the customerChannel shared
 * flow. save and sync push changes to the API, create the customer when the server reports it
 * missing, then store the result through setCustomerInternal. A collector on the user id flow
 * clears stored data and refetches when the user changes, while load waits on customerChannel
 * whenever nothing is cached.
 */
package eos

import app.core.CustomerAddress
import app.core.CustomerData
import app.core.CustomerDto
import app.core.CustomerV2Api
import app.core.DataRepository
import app.core.IoContext
import app.core.LookupResult
import app.core.CustomerLookupResult
import app.core.Task2
import app.core.Resource
import app.core.SessionHolder
import app.core.SessionRepository
import de.rendavia.mobileapi.exception.NotFoundException
import de.rendavia.mobileapi.exception.NotLoggedInException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CustomerManagerImpl(
    private val loginManager: SessionRepository,
    private val customerApi: CustomerV2Api,
    private val customerDataFileStore: SessionHolder,
    private val scope: CoroutineScope,
    @IoContext private val ioContext: CoroutineContext
) : DataRepository, Task2 {

    /**
     * Holds the latest fetch so that a user change or sync can cancel it.
     */
    private var requestJob: Job? = null
    /**
     * Stops execute from starting a second fetch while one runs; the finally block in
     * requestCustomerData clears it after both success and failure.
     */
    private var requesting: Boolean = false
    val customerState: MutableStateFlow<Resource<CustomerDto>> =
        MutableStateFlow(Resource.error(null, NotLoggedInException()))
    /**
     * Has no replay, so only collectors subscribed at emit time receive a result; load depends on
     * subscribing before it starts the request.
     */
    private val customerChannel = MutableSharedFlow<Resource<CustomerDto>>()

    // Exposes the stored customer as its model, keeping the state of the resource
    @Suppress("UNCHECKED_CAST")
    private val customerFlow: Flow<Resource<CustomerData?>> = customerState.map { resource ->
        val model: CustomerData? = resource.data?.toModel()
        // When data is null the model is null too, so the resource is reused by cast rather than
        // rebuilt.
        if (model !== (resource.data as Any?)) {
            when (resource) {
                is Resource.Success -> Resource.Success(model)
                is Resource.Error -> Resource.error(model, resource.throwable)
                is Resource.Loading -> Resource.loading(model)
            }
        } else {
            resource as Resource<CustomerData?>
        }
    }

    init {
        var customerDataDto: CustomerDto? = customerDataFileStore.session
        if (customerDataDto != null) {
            // A cached record with uuid "a" while the user id is "b" is dropped, which leaves a
            // not-logged-in state and a cleared store.
            if (loginManager.userIdLiveData.value != customerDataDto.uuid) {
                customerDataDto = null
            }
        }
        if (customerDataDto != null) {
            customerState.value = Resource.Success(customerDataDto)
        } else {
            customerDataFileStore.clearSession()
            customerState.value = Resource.error(null, NotLoggedInException())
        }
        // The first emission equal to the starting id is skipped. After any difference this
        // becomes null, so every later emission calls resetIfUserChanged, which checks for a real
        // change itself.
        var previousUsername: String? = loginManager.userIdLiveData.value
        loginManager.getUserIdFlow().onEach {
            val previous = previousUsername
            if (previous == null || previous != it) {
                previousUsername = null
                resetIfUserChanged()
            }
        }.launchIn(scope)
    }

    private suspend fun resetIfUserChanged() {
        val currentUsername = loginManager.userIdLiveData.value
        val storedUsername = customerState.value.data?.uuid
        val userChanged = currentUsername != storedUsername
        // A pending fetch is cancelled when the user changes or when no record is stored, and
        // nothing more is done if the user is unchanged.
        if (userChanged || storedUsername == null) {
            requestJob?.cancel()
        }
        if (!userChanged) {
            return
        }
        customerDataFileStore.clearSession()
        withContext(Dispatchers.Main.immediate) {
            customerState.value = Resource.error(null, NotLoggedInException())
        }
        // A new fetch starts only if a user is logged in after the change.
        if (currentUsername != null) {
            requestCustomerData()
        }
    }

    private suspend fun setCustomerInternal(customerData: CustomerDto) {
        customerDataFileStore.setSession(customerData)
        val email = customerData.email
        if (email != null && !email.isBlank()) {
            // Keeps the session's display name in step with the customer's email; a blank or
            // missing email leaves it alone.
            if (email != loginManager.displayName) {
                loginManager.notifyUsernameChanged(email)
            }
        }
        customerState.value = Resource.Success(customerData)
        // Emitting on a shared flow without a buffer suspends until current subscribers take the
        // value.
        customerChannel.emit(Resource.Success(customerData))
    }

    override suspend fun save(customerData: CustomerData) {
        val loginName = requireLoginName()
        val current = customerState.value.data ?: throw NotLoggedInException()
        // Falls back to the username live data; the cast throws if that value is null.
        val email = current.email ?: loginManager.getUsernameLiveData().value as String
        val updated = CustomerDto.`copy$default`(customerData.toCustomer(current), loginName, loginName, email, null, null, null, null, null, null, null, null, 16376)
        // An unknown customer is created instead of updated
        when (customerApi.updateCustomer(loginName, updated)) {
            is LookupResult.NotFound -> customerApi.createCustomer(updated)
            is LookupResult.Success -> Unit
        }
        // The server call has finished at this point, so the local state is updated on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            setCustomerInternal(updated)
        }
    }

    override fun execute() {
        if (!requesting && loginManager.isLoggedIn) {
            requestCustomerData()
        }
    }

    override suspend fun sync(customerAddress: CustomerAddress) {
        val loginName = requireLoginName()
        val customer = customerState.value.data ?: throw NotLoggedInException()
        val billingAddress = customerAddress.toAddressDetails()
        try {
            customerApi.updateBillingAddress(loginName, billingAddress)
        } catch (e: NotFoundException) {
            // The customer does not exist yet on the server
            customerApi.createCustomer(customer)
            // Retried once after creation; a second NotFoundException propagates to the caller.
            customerApi.updateBillingAddress(loginName, billingAddress)
        }
        withContext(Dispatchers.Main) {
            // Waiting for the in-flight fetch to end keeps an older server response from
            // overwriting the new billing address.
            requestJob?.cancelAndJoin()
            setCustomerInternal(CustomerDto.`copy$default`(customer, null, null, null, null, null, null, null, null, null, billingAddress, null, 12287))
        }
    }

    override suspend fun load(): CustomerData {
        val customer = customerState.value.data
            ?: customerChannel.onSubscription {
                requestCustomerData()
            }.first().let { it.error?.let { e -> throw e }; it.data } as CustomerDto
        return customer.toModel()
    }

    override fun observeState(): Flow<Resource<CustomerData?>> = customerFlow

    fun requestCustomerData() {
        requestJob = scope.launch {
            requesting = true
            val loginName = requireLoginName()
            val customer: CustomerDto = try {
                withContext(ioContext) {
                    // Any lookup result other than Success yields a new record built from the
                    // login name and the current username.
                    when (val result = customerApi.getCustomer(loginName)) {
                        is CustomerLookupResult.Success -> result.customerDto
                        else ->
                            CustomerDto(loginName, loginName, loginManager.getUsernameLiveData().value as String, 0)
                    }
                }
            } catch (e: Throwable) {
                // The error keeps whatever data was already stored, so observers still see the
                // last known customer.
                val error = Resource.error(customerState.value.data, e)
                customerState.value = error
                customerChannel.emit(error)
                return@launch
            } finally {
                requesting = false
            }
            withContext(Dispatchers.Main) {
                setCustomerInternal(customer)
            }
        }
    }

    /**
     * Throws NotLoggedInException when there is no user id, which is how save, sync and the fetch
     * reject a signed-out session.
     */
    fun requireLoginName(): String {
        return loginManager.userIdLiveData.value
            ?: throw NotLoggedInException()
    }
}
