/*
 * Loads billing data for the date stored under "selectedDate" in the saved state and turns one
 * shared stream of it into several screen-ready flows: summary detail, date-grouped transactions,
 * info texts and journey items. The repository stream reports failures into errorState as one-shot
 * events and passes only present data on. It is shared with a replay of 1 and kept running five
 * seconds after the last subscriber leaves, so all mapped flows read one upstream collection.
 */
package app.core

import android.content.Intent
import app.core.CartItem.DividerItem
import app.core.CartItem.TicketItem
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import eos.uptrade.ui_components.R
import de.rendavia.mobility.core.ui.toErrorCollector
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

/**
 * The Factory supplies only the SavedStateHandle; every other dependency is injected.
 */
internal class BillingDetailViewModel @AssistedInject constructor(
    private val billingRepository: BillingRepository,
    private val billingShareUtils: BillingShareUtils,
    private val billingModuleConfig: BillingModuleConfig,
    private val selectPaymentMethodIntentProvider: SelectPaymentMethodIntentProvider,
    @Assisted safeStateHandle: SavedStateHandle,
    @RetainedMarker private val computeContext: CoroutineContext,
    private val zoneId: ZoneId,
) : ViewModel() {

    /**
     * One-shot screen events: launching payment method selection with a prepared Intent, and
     * signalling that a change finished.
     */
    sealed class Event {
        data class StartPaymentMethodSelection(val intent: Intent) : Event()
        data object PaymentMethodChangeComplete : Event()
    }

    private val detailState = MutableStateFlow<ConsumableEvent<Unit>>(ConsumableEvent.EMPTY)
    /**
     * Holds the latest failure as a consumable event; the transform below sets it, and its error
     * collector is also added to the sharing scope.
     */
    private val errorState = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    private val paymentMethodState = MutableStateFlow<ConsumableEvent<Unit>>(ConsumableEvent.EMPTY)

    private var job: Job? = null

    // Errors go to errorState; only available data is passed on.
    private val billingItem = billingRepository.getBillingItems(LocalDate.parse(safeStateHandle.get<String>("selectedDate")))
        .transform { (data, error) ->
            error?.let {
                // Each new error replaces the previous one, so only the latest failure can be
                // consumed.
                errorState.value = ConsumableEvent(it)
            }
            data?.let {
                emit(it)
            }
        }.shareIn(
            viewModelScope + errorState.toErrorCollector(),
            SharingStarted.WhileSubscribed(5_000),
            replay = 1,
        )

    /**
     * Unknown payment types fall back to the empty icon and unknown card brands to the generic
     * card icon; with no payment method, paymentInfo is null.
     */
    val billingDetailFlow = billingItem.map {
        BillingDetail(
            startDate = it.startDate,
            endDate = it.endDate,
            optimizedPrice = it.optimizedPrice,
            unoptimizedPrice = it.unoptimizedPrice,
            paymentInfo = it.paymentMethod?.let { paymentMethod ->
                val iconResId = when (paymentMethod.type) {
                    "DUMMY" -> R.drawable.eos_ui_ic_payment_rectangle_dummy
                    "PAYPAL" -> R.drawable.eos_ui_ic_payment_rectangle_paypal
                    "SEPA" -> R.drawable.eos_ui_ic_payment_rectangle_sepa
                    "CREDIT_CARD" -> when (paymentMethod.creditCardType) {
                        "MASTERCARD" -> R.drawable.eos_ui_ic_payment_rectangle_mastercard
                        "VISA" -> R.drawable.eos_ui_ic_payment_rectangle_visa
                        "AMERICAN_EXPRESS" -> R.drawable.eos_ui_ic_payment_rectangle_amex
                        else -> R.drawable.eos_ui_ic_payment_rectangle_creditcard
                    }

                    else -> R.drawable.eos_ui_ic_payment_rectangle_empty
                }

                BillingPaymentInfo(iconResId, paymentMethod.summary)
            },
            isPaymentMethodChangeable = it.isPaymentMethodChangeable,
        )
    }

    val isLoading = MutableStateFlow(false)

    val transactionsFlow = billingItem.map {

        val stringComparator = StringComparator()
        // The arguments are swapped so tickets sort newest first by their createdUtc strings.
        val cartItems = it.tickets.sortedWith { p1, p2 ->
            stringComparator.compare(p2.order.createdUtc, p1.order.createdUtc)
        }

        buildList<CartItem> {
            // Tracks the local day of the previous ticket so that a divider is added only when the
            // day changes.
            var lastDate: LocalDate? = null
            cartItems.forEach {
                fun retrieveLocalDate(): LocalDate? {
                    return try {
                        // The UTC instant is turned into a local date in zoneId, so two tickets
                        // near midnight UTC can land on different days.
                        DateFormatUtils.toLocalDate(Instant.parse(it.order.createdUtc), zoneId)
                    } catch (_: DateTimeParseException) {
                        null
                    }
                }

                val cartDate = retrieveLocalDate()
                // Two tickets on the same local day give one divider followed by both tickets. A
                // ticket whose timestamp cannot be parsed gets no divider, stays under the
                // previous one and leaves lastDate unchanged.
                if (cartDate != null && (lastDate == null || cartDate != lastDate)) {
                    val divider = DividerItem(cartDate)
                    lastDate = cartDate
                    add(divider)
                }
                add(TicketItem(it.ticket, it.transaction))
            }

        }
    }

    val paymentMethodsFlow = billingItem.map {
        // Missing info texts give an empty list; each text type maps to the style of the same
        // name.
        it.infoTexts.orEmpty().map {
            InfoItem(
                style = when (it.type) {
                    InfoTextType.SUCCESS -> InfoStyle.SUCCESS
                    InfoTextType.WARNING -> InfoStyle.WARNING
                    InfoTextType.ERROR -> InfoStyle.ERROR
                    InfoTextType.PLAIN -> InfoStyle.PLAIN
                },
                text = it.text,
            )
        }
    }

    /**
     * Journeys are sorted newest date first, then turned into list items with per-item dates
     * suppressed.
     */
    val itemsFlow: Flow<List<JourneyListItem>> = billingItem.map {
        it.journeys.orEmpty().map { journeyItem ->
            BillingJourney(
                id = journeyItem.id,
                date = journeyItem.date,
                price = journeyItem.price,
                priceBeforeRebate = journeyItem.priceBeforeRebate,
                priceExtended = journeyItem.priceExtended,
                locations = journeyItem.locations,
            )
        }.sortedWith { j1, j2 ->
            compareValues(j2.date, j1.date)
        }.let {
            ItemListUtils.buildItems(it, suppressDate = true)
        }
    }

    @AssistedFactory
    interface Factory : ViewModelCreator<BillingDetailViewModel>
}
