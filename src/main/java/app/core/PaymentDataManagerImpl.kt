/*
 * Keeps the payment items and a default item uid in two state flows, loaded first from local
 * storage and then refreshed from the remote service for the current user. The init block watches
 * the user id flow and, if a user is already known, loads stored data and then signals through
 * updateFinishedEvent. Each refresh waits for that signal, replays queued pendingUpdates over the
 * current state, then fetches, saves and applies fresh data. A change of user clears state,
 * storage and the queue, and a new login forces a refresh.
 */
package app.core

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import de.rendavia.mobileapi.exception.NotLoggedInException
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

@ClassRetained2
class PaymentDataManagerImpl(
    private val scope: CoroutineScope,
    private val loginManager: SessionRepository,
    private val paymentManagerDataStorageRepository: PaymentMethodLocalSource,
    private val paymentManagerDataApiRepository: TicketService,
    private val itemInfoFactories: Map<String, ResourceFactory>,
    @IoContext private val ioContext: CoroutineContext,
) : ViewModelHost {

    /**
     * Holds only the latest refresh; startUpdate cancels the previous one, and the new job joins
     * it first, so refreshes never write state at the same time.
     */
    private var updateJob: Job? = null
    private var initJob: Job? = null

    private var loginId: String? = null
    private val defaultPaymentState = MutableStateFlow<String?>(null)
    /**
     * Set to true once the initial load ends, or at once when no user is known at construction;
     * startUpdate awaits this first event.
     */
    private val updateFinishedEvent = EventLiveData<Boolean>(null)

    /**
     * Local edits not yet confirmed by the server, replayed in order over the current state and
     * dropped once fetched data is applied.
     */
    private val pendingUpdates = mutableListOf<(PaymentManagerData) -> PaymentManagerData>()

    private val itemsState = MutableStateFlow<List<PaymentItem2>>(emptyList())

    init {
        scope.launch {
            loginManager.getUserIdFlow().collect {
                setDefaultPaymentInternal(it)
            }
        }

        // Setting loginId here makes the flow's first emission of the same id a no-op in
        // setDefaultPaymentInternal.
        loginManager.userIdLiveData.value?.let {
            loginId = it

            val localInitJob = scope.launch(Dispatchers.Main) {
                runCatching {
                    applyPaymentData(withContext(ioContext) { loadPaymentData() })
                }.onFailure {
                    // Rethrows if the job was cancelled, so a cancelled load is not logged as a
                    // failure.
                    ensureActive()
                    Timber.Forest.d(
                        it,
                        "update failure"
                    )
                }
            }.apply {
                // Runs on success, failure and cancellation alike, so a waiting refresh is always
                // released.
                invokeOnCompletion {
                    updateFinishedEvent.value = true
                }
            }

            initJob = localInitJob
        } ?: run {
            updateFinishedEvent.value = true
        }
    }

    private suspend fun loadPaymentData(): PaymentManagerData {
        val items = paymentManagerDataStorageRepository.dao.getAll()

        return PaymentManagerData(
            items.map {
                // A method with no registered class gives EmptyPaymentItemValue instead of failing
                // the load.
                val value = paymentManagerDataStorageRepository.classes[it.method]
                    ?.let { clazz ->
                        clazz.cast(
                            paymentManagerDataStorageRepository.json.decodeFromString(
                                serializer(clazz), it.properties
                            )
                        )
                    } ?: EmptyPaymentItemValue

                PaymentItem2(it.uid, it.method, it.modifiedAt, value)
            },
            items.firstOrNull { it.isDefault }?.uid,
        )
    }

    private fun applyPaymentData(data: PaymentManagerData) = data.run {
        itemsState.value = paymentItems
        // With no stored default and items of method A (no factory) then B (has factory), B's uid
        // becomes the default; if no item has a factory it stays null.
        defaultPaymentState.value = defaultPaymentUid ?: itemsState.value.firstNotNullOfOrNull {
            it.takeIf { item -> itemInfoFactories.containsKey(item.method) }?.uid
        }
    }

    private fun applyPredictiveChanges() {
        // Shows queued edits, such as a default chosen in saveDetails, before the server answers.
        applyPaymentData(pendingUpdates.fold(PaymentManagerData(itemsState.value, defaultPaymentState.value)) { data, update -> update(data) })
    }

    private suspend fun setDefaultPaymentInternal(newLoginId: String?) {
        if (loginId == newLoginId) return
        loginId = newLoginId
        // On logout the initial load and any running update are stopped and awaited, so they
        // cannot refill the items after they are cleared below.
        if (newLoginId == null) {
            initJob?.cancelAndJoin()
            updateJob?.cancelAndJoin()
        }
        itemsState.value = emptyList()
        defaultPaymentState.value = null
        // Stored rows are cleared on every change of user, login included.
        paymentManagerDataStorageRepository.dao.clear()
        pendingUpdates.clear()
        if (newLoginId != null) {
            startUpdate(true)
        }
    }

    private fun startUpdate(force: Boolean) {
        val oldUpdateJob = updateJob
        oldUpdateJob?.cancel()
        // Runs on ioContext, but every state write switches to Dispatchers.Main, as init does.
        updateJob = scope.launch(ioContext) {
            oldUpdateJob?.join()
            runCatching {
                // Waits until the initial load has finished.
                val firstEvent = FirstEventSource(updateFinishedEvent)
                firstEvent.await()
                withContext(Dispatchers.Main) {
                    applyPredictiveChanges()
                }
                if (!force) {
                    // The latest modification date is determined but not used further.
                    var lastModified: Date? = null
                    for (item in itemsState.value) {
                        val modifiedAt = item.modifiedAt
                        if (lastModified != null && (modifiedAt == null || !modifiedAt.after(lastModified))) continue
                        lastModified = modifiedAt
                    }
                }
                // With no user, NotLoggedInException is thrown and only logged by onFailure below.
                loginId?.let {
                    (paymentManagerDataApiRepository.deleteTicket(it) as PaymentManagerData).run {
                        paymentManagerDataStorageRepository.save(this)

                        withContext(Dispatchers.Main) {
                            // Queued edits are dropped here so they are not replayed over the
                            // fetched data.
                            pendingUpdates.clear()
                            applyPaymentData(this@run)
                        }
                    }
                } ?: throw NotLoggedInException()
            }.onFailure {
                ensureActive()
                Timber.Forest.d(
                    it,
                    "update failure"
                )
            }
        }
    }

    override fun execute() {
        loginManager.userIdLiveData.value?.let {
            loginId = it
            startUpdate(false)
        }
    }

    override fun getItemByCode(code: String?): PaymentItem2? {
        // A null code returns null without searching.
        return code?.let { itemsState.value.firstOrNull { it.uid == code } }
    }

    override fun getUiState(): MutableStateFlow<List<PaymentItem2>> {
        return itemsState
    }

    override fun getLifecycleOwner(): LiveData<String?> {
        return defaultPaymentState.asLiveData()
    }

    override fun reset() {
        // Unlike execute, this refreshes without checking for a user.
        startUpdate(false)
    }

    override suspend fun saveDetails(uid: String, details: String) {
        // Throws if no user is known; the server call comes before any local change, so a failing
        // call leaves state as it was.
        val loginId = loginId!!
        paymentManagerDataApiRepository.confirmPayment(loginId, uid, details)

        withContext(Dispatchers.Main) {
            // Keeps the items and only sets the default uid; the forced refresh applies it at
            // once.
            pendingUpdates.add { data ->
                PaymentManagerData(data.paymentItems, uid)
            }
            startUpdate(true)
        }
    }
}
