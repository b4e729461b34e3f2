/*
 * Backs a payment screen with a payment list, a loading count, one-shot error events and one-shot
 * add-payment results. The list loads on first collection, on each refresh trigger and on each
 * change of refreshFlag, reading stored cart settings or the network depending on that flag.
 * Adding a payment sends a session request, sends it again when the first reply has entries,
 * converts the reply to a CheckoutPayload and publishes it as an Add action. Failures from either
 * path go to paymentListState.
 */
package app.core

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentViewModel internal constructor(
    internal val paymentRequestHandler: TransportApi,
    internal val cartContextStorage: CartContextStorage,
    internal val cartPriceRequestHandler: DataLoader2,
    internal val session: MobileShopSession
) : ViewModel() {
    /**
     * Holds the latest failure from list loading or adding a payment, wrapped so it is consumed
     * once.
     */
    private val _paymentListState: MutableStateFlow<ConsumableEvent<Throwable>> =
        MutableStateFlow(ConsumableEvent.EMPTY)
    val paymentListState: MutableStateFlow<ConsumableEvent<Throwable>> = _paymentListState

    /**
     * Counts loads in progress; each increment here is paired with a decrement in a finally block,
     * and decrements stop at zero.
     */
    private val _loadingCounter: MutableStateFlow<Int> = MutableStateFlow(0)
    val loadingCounter: StateFlow<Int> = _loadingCounter

    /**
     * When true, list loads go to the network instead of stored cart settings, and each change
     * re-runs the load through the combine below.
     */
    val refreshFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val refreshState: StateFlow<Boolean> = refreshFlag

    @VisibleForTesting
    internal val paymentListRefreshTrigger: MutableSharedFlow<Unit> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * The emission from onStart makes the first collection load the list without any explicit
     * trigger.
     */
    internal val refreshTriggerFlow: Flow<Unit> =
        paymentListRefreshTrigger.asSharedFlow().onStart { emit(Unit) }

    /**
     * Triggers within 200 ms collapse into one load. transformLatest cancels a running fetch when
     * a newer value arrives, which is why CancellationException is swallowed below. The list
     * starts empty and stays shared for 5 s after the last subscriber leaves.
     */
    val paymentList: StateFlow<List<Payment>> =
        refreshTriggerFlow
            .debounce(200L)
            .combine(refreshState) { _, refresh ->
                return@combine refresh
            }
            .transformLatest { refresh ->
                _loadingCounter.update { count ->
                    count + 1
                }
                try {
                    emit(fetchPayments(refresh))
                } catch (e: CancellationException) {
                    // superseded by a newer request, nothing to report
                } catch (e: Throwable) {
                    // A failed load publishes the error and emits nothing, so the list keeps its
                    // previous value.
                    _paymentListState.value = ConsumableEvent(e)
                } finally {
                    _loadingCounter.update { count ->
                        (count - 1).coerceAtLeast(0)
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _addPaymentState: MutableStateFlow<ConsumableEvent<PaymentAction>> =
        MutableStateFlow(ConsumableEvent.EMPTY)
    val addPaymentState: MutableStateFlow<ConsumableEvent<PaymentAction>> = _addPaymentState

    fun incrementLoading() {
        _loadingCounter.update { it + 1 }
    }

    /**
     * Uses the same clamp at zero as the internal decrements.
     */
    fun decrementLoading() {
        _loadingCounter.update { (it - 1).coerceAtLeast(0) }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared.
     */
    fun fetchCartContext() {
        viewModelScope.launch { fetchCartContext(this@PaymentViewModel) }
    }

    fun setDefaultPayment(payment: Payment) {
        viewModelScope.launch { SetDefaultPaymentCoroutine2(this@PaymentViewModel, payment).run() }
    }

    fun addPayment(body: PaymentSessionData) {
        viewModelScope.launch {
            _loadingCounter.update {
                it + 1
            }
            try {
                val request = PaymentSessionData.toRequest(body)
                var resp = paymentRequestHandler.fetchTrip(request)
                // a non-empty list in the first response means the request is sent once more
                if ((resp as EndpointResult.ResponseResult).result.getEntries().isNullOrEmpty().not()) {
                    resp = paymentRequestHandler.fetchTrip(request)
                }

                val add = (resp as EndpointResult.ResponseResult).result

                // The reply is serialized with lower-case, underscore-separated field names and
                // then parsed by the shared JsonSupport parser, so CheckoutPayload fields are
                // matched against those renamed keys.
                val responseGson = GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                val payload = JsonSupport.gson.fromJson(responseGson.toJson(add), CheckoutPayload::class.java)

                _addPaymentState.value = ConsumableEvent(PaymentAction.Add(body, payload))
            } catch (e: Throwable) {
                // Cancellation is rethrown so the launched coroutine stops normally; other
                // failures are published like list-load errors.
                if (e is CancellationException) throw e
                _paymentListState.value = ConsumableEvent(e)
            } finally {
                _loadingCounter.update { count ->
                    (count - 1).coerceAtLeast(0)
                }
            }
        }
    }

    /**
     * Without refresh, returns the payment methods of the stored cart price response, or an empty
     * list when none is stored. With refresh, it fetches the methods and maps each DTO to Payment.
     */
    private suspend fun fetchPayments(refresh: Boolean): List<Payment> {
        return if (!refresh) {
            val cr = cartContextStorage.getSettings().cartPriceResponse
            cr?.getPaymentMethods() ?: emptyList()
        } else {
            (paymentRequestHandler.fetchStatus() as EndpointResult.ResponseResult).result.getMethods().map(Payment.PaymentDtoMapper::fromDto)
        }
    }

    /**
     * Add pairs the submitted session data with the parsed checkout payload.
     */
    sealed class PaymentAction {
        data class Remove(val payment: Payment, val paymentDto: PaymentDto?) : PaymentAction()
        data class SetDefault(val paymentMethodList: PaymentMethodList) : PaymentAction()
        data class Add(
            val sessionData: PaymentSessionData,
            val checkoutPayload: CheckoutPayload,
        ) : PaymentAction()
    }
}
