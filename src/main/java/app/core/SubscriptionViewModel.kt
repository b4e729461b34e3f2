/*
 * Turns the subscription stream from GetSubscriptionsUseCase into list and detail UI items, and
 * runs cancellations. A single shared state flow is built in init after a refresh. It drives both
 * list flows and, combined with selectedSubscriptionId, the detail item. Mapping each resource
 * also updates loadingState and errorState as a side effect. Cancelling runs in a scope whose
 * exception handler sends uncaught failures to errorState, and a successful cancel refreshes the
 * source and then emits on actionState.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.InformativeException
import de.rendavia.mobility.core.ui.intercept
import java.time.OffsetDateTime
import java.time.format.FormatStyle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class SubscriptionViewModel(
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase
) : ViewModel() {

    /**
     * Holds a one-shot error for the UI: list-load errors, detail-mapping failures and uncaught
     * exceptions from coroutines in scope all land here.
     */
    val errorState = MutableStateFlow<ConsumableEvent<InformativeException>?>(value = ConsumableEvent.EMPTY)

    /**
     * Adding ErrorHandler means exceptions escaping coroutines launched here go to errorState; the
     * list state and cancellations run in it.
     */
    private val scope = viewModelScope + ErrorHandler()

    private val loadingState = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = loadingState

    /**
     * Emits Unit after each successful cancellation; with no replay, an emission made while nobody
     * collects is dropped.
     */
    private val _actionState = MutableSharedFlow<Unit>()

    val actionState = _actionState.asSharedFlow()

    /** The detail text of each failed cancellation, or null when there is none. */
    val cancelErrorEvent = EventChannel<String?>()

    val activeSubscriptionItems: Flow<List<SubscriptionListCardItem>>

    val cancelledSubscriptionItems: Flow<List<SubscriptionListCardItem>>

    val selectedSubscriptionId = MutableStateFlow<Long?>(null)

    val subscriptionDetailItem: StateFlow<SubscriptionDetailItem?>

    init {
        // Asks the use case to reload before the stream is read; cancelSubscription calls it again
        // after a successful cancel.
        getSubscriptionsUseCase.refresh()
        val subscriptionState = getSubscriptionsUseCase.subscriptions()
            .map { resource ->
                val exception = resource.error
                // Any resource carrying an error raises the list error message, and Error and
                // Loading both map to an empty list, so a failure shows as an empty list plus an
                // error event.
                if (exception != null) {
                    errorState.value = ConsumableEvent(
                        InformativeException(
                            null, R.string.eos_mob_subscription__list_error_message,
                            exception
                        )
                    )
                }
                // These side effects run only while the shared state has a collector, because
                // stateIn uses WhileSubscribed.
                loadingState.value = resource is Resource.Loading
                when (resource) {
                    is Resource.Success -> resource.data
                    is Resource.Error -> emptyList()
                    is Resource.Loading -> emptyList()
                }
            }
            .stateIn(scope, SharingStarted.WhileSubscribed(SUBSCRIPTION_TIMEOUT_MILLISECONDS), emptyList())

        // Cancelled subscriptions still appear among the active items; only status Nothing goes to
        // cancelledSubscriptionItems.
        activeSubscriptionItems = subscriptionState.map { subscriptions ->
            subscriptions
                .filter { subscription ->
                    subscription.status is SubscriptionStatus.Active ||
                        subscription.status is SubscriptionStatus.Cancelled
                }
                .map { subscription -> createListItem(subscription) }
        }

        cancelledSubscriptionItems = subscriptionState.map { subscriptions ->
            subscriptions
                .filter { subscription -> subscription.status is SubscriptionStatus.Nothing }
                .map { subscription -> createListItem(subscription) }
        }

        // Emits nothing until the list is non-empty and an id is selected, then recomputes on each
        // change to either. For example, with ids 3 and 7 loaded, selecting 7 yields its detail,
        // while selecting 9 makes first throw and the catch below emits null.
        subscriptionDetailItem = combine(
            subscriptionState.filter { subscriptions -> subscriptions.isNotEmpty() },
            selectedSubscriptionId.filterNotNull()
        ) { subscriptions, id ->
            try {
                createDetailItem(subscriptions.first { subscription -> subscription.id == id })
            } catch (e: Throwable) {
                // A missing or unsupported subscription is reported and shows no detail item.
                errorState.value = ConsumableEvent(
                    InformativeException(
                        null, R.string.eos_mob_core__error_message_default,
                        e
                    )
                )
                null
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIPTION_TIMEOUT_MILLISECONDS), null)
    }

    /**
     * An exception thrown by the use case reaches errorState through scope; a CancelResult.Error
     * sends its status code as text rather than throwing.
     */
    fun cancelSubscription(subscriptionId: Long) {
        scope.launch {
            when (val result = cancelSubscriptionUseCase.cancelSubscription(subscriptionId)) {
                is CancelResult.Success -> {
                    getSubscriptionsUseCase.refresh()
                    _actionState.emit(Unit)
                }
                is CancelResult.Error -> cancelErrorEvent.send(result.statusCode.toString())
            }
        }
    }

    /**
     * Accepts only Active and Cancelled subscriptions: check throws for Nothing, which the detail
     * combine turns into an error event. The header flag and cancelledInfo are set only for
     * Cancelled, and the final flag is true only for an Active subscription marked cancellable.
     */
    private fun createDetailItem(subscription: Subscription): SubscriptionDetailItem {
        val status = subscription.status
        check(status !is SubscriptionStatus.Nothing)
        val header = when (status) {
            is SubscriptionStatus.Active -> SubscriptionDetailCardItem(
                subscription.product,
                LiteralText(subscription.title),
                subscription.productImage,
                status.invoiceDate?.let { date -> shortDate(date) },
                shortDate(status.validUntil),
                false
            )
            is SubscriptionStatus.Cancelled -> SubscriptionDetailCardItem(
                subscription.product,
                LiteralText(subscription.title),
                subscription.productImage,
                status.invoiceDate?.let { date -> shortDate(date) },
                shortDate(status.validUntil),
                true
            )
            else -> throw IllegalArgumentException()
        }
        val price = subscription.price
        val priceItem = ProductItem(null, subscription.product, PriceFormatter.formatPrice(price.amount, price.currency))
        val personalization = subscription.personalization?.let { item ->
            PersonalizationItem(item.label, item.value)
        }
        val payment = subscription.payment?.let { item ->
            PaymentItem(item.image, item.headline, item.subtitle)
        }
        val cancelledInfo = when (status) {
            is SubscriptionStatus.Active -> null
            is SubscriptionStatus.Cancelled -> PermissionTitle(
                R.string.eos_mob_subscription__detail_cancelled_info_format,
                arrayOf<ParcelableItem2>(shortDate(status.validUntil))
            )
            else -> throw IllegalArgumentException()
        }
        return SubscriptionDetailItem(
            subscription.id,
            header,
            priceItem,
            personalization,
            payment,
            subscription.title,
            cancelledInfo,
            status is SubscriptionStatus.Active && status.isCancellable
        )
    }

    /**
     * Accepts every status: Active gets an invoice-date line only when a date exists, Cancelled
     * gets a valid-until line, and Nothing gets none.
     */
    private fun createListItem(subscription: Subscription): SubscriptionListCardItem {
        val status = subscription.status
        val info = when (status) {
            is SubscriptionStatus.Active -> status.invoiceDate?.let { date ->
                PermissionTitle(R.string.eos_mob_subscription__card_invoice_date_format, arrayOf<ParcelableItem2>(shortDate(date)))
            }
            is SubscriptionStatus.Cancelled -> PermissionTitle(
                R.string.eos_mob_subscription__card_cancelled_to_format,
                arrayOf<ParcelableItem2>(shortDate(status.validUntil))
            )
            is SubscriptionStatus.Nothing -> null
        }
        return SubscriptionListCardItem(
            subscription.product,
            LiteralText(subscription.title),
            subscription.productImage,
            subscription.id,
            info
        )
    }

    /**
     * Keeps only the date part of the value, dropping time and offset, and pairs it with the short
     * format style.
     */
    private fun shortDate(dateTime: OffsetDateTime) =
        FormattedLocalDate(dateTime.toLocalDate(), FormatStyle.SHORT)

    /**
     * Registers under the CoroutineExceptionHandler key, so it handles failures of coroutines
     * launched in scope; intercept hands the throwable to errorState.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.intercept(errorState)
        }
    }

    companion object {
        /**
         * Upstream collection stops five seconds after the last subscriber leaves, so a brief gap
         * in collectors does not restart the stream.
         */
        private const val SUBSCRIPTION_TIMEOUT_MILLISECONDS = 5_000L

        val SUBSCRIPTION_ID_KEY = "${SubscriptionViewModel::class.java.name}.SUBSCRIPTION_ID"
    }
}
