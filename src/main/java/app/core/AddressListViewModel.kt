/*
 * Turns the customer's addresses from AddressRepository into a flat list of rows for an address
 * list screen. Each emission of a replayed refresh trigger restarts collection of customerFlow.
 * Entries are grouped by their create() type, each entry becomes one row, and a divider heading
 * starts each group. Failures go to the error handler and become a single ErrorItem row. Mapping
 * runs on computeContext, and the result is shared in viewModelScope.
 */
package app.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AddressListViewModel.AddressItem.Address
import app.core.AddressListViewModel.AddressItem.Divider
import app.core.AddressListViewModel.AddressItem.Empty
import app.core.AddressListViewModel.AddressItem.ErrorItem
import app.core.AddressListViewModel.AddressItem.NotSet
import eos.uptrade.ui_components.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

@OptIn(ExperimentalCoroutinesApi::class)
class AddressListViewModel(
    private val exceptionHandling: ErrorHandlerChain,
    addressRepository: AddressRepository,
    @ComputeContext private val computeContext: CoroutineContext
) : ViewModel() {
    private val _itemsState = MutableStateFlow<List<AddressItem>>(emptyList())
    val itemsState: StateFlow<List<AddressItem>> = _itemsState.asStateFlow()

    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails, and the Unit emitted here lets items
     * load on first subscription without a reload call.
     */
    private val _refreshTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(Unit) }
    /**
     * flatMapLatest cancels the running customerFlow collection on each new trigger. Upstream
     * stops 5 s after the last subscriber leaves, and the replayed list is dropped 120 s after
     * that.
     */
    val items: SharedFlow<List<AddressItem>> = _refreshTrigger
        .flatMapLatest {
            addressRepository
                .customerFlow
                .map { items ->
                    items
                        .groupBy { it.create() }
                        .flatMap { (type, listOfAddresses) ->
                            listOfAddresses
                                .flatMap {
                                    // Each entry yields exactly one row. For example, entries
                                    // [DELIVERY PostalAddress, BILLING AddressPlaceholder,
                                    // DELIVERY TaskProvider] give [Divider(delivery), Address,
                                    // NotSet, Divider(billing), Empty], because groupBy keeps
                                    // first-appearance order of types. A postal addressee falls
                                    // back to the joined first and last name when companyName is
                                    // null.
                                    when (it) {
                                        is AddressPlaceholder -> listOf(Empty)
                                        is PostalAddress -> listOf(
                                            Address(
                                                type = it.create(),
                                                addressee = it.companyName
                                                    ?: TextJoiner2.joinWords(it.firstName, it.lastName),
                                                firstAddressLine = "${it.street} ${it.houseNumber}",
                                                secondAddressLine = "${it.postcode} ${it.city}",
                                                iconRes = when (it.create()) {
                                                    // The icon depends only on the address type, the
                                                    // same choice used for NotSet rows.
                                                    AddressType.BILLING -> R.drawable.eos_ui_ic_receipt
                                                    AddressType.DELIVERY -> R.drawable.eos_ui_ic_map_marked
                                                }
                                            )
                                        )
                                        is TaskProvider -> listOf(
                                            NotSet(
                                                type = it.create(),
                                                title = when (it.create()) {
                                                    // Titles come from a different resource class than
                                                    // the icons.
                                                    AddressType.BILLING -> de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_customer__address_list_billing_not_set
                                                    AddressType.DELIVERY -> de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_customer__address_list_delivery_not_set
                                                },
                                                iconRes = when (it.create()) {
                                                    AddressType.BILLING -> R.drawable.eos_ui_ic_receipt
                                                    AddressType.DELIVERY -> R.drawable.eos_ui_ic_map_marked
                                                }
                                            )
                                        )
                                    }
                                }
                                .toMutableList()
                                .apply {
                                    // Inserting at index 0 puts the heading before that group's
                                    // rows.
                                    add(
                                        0,
                                        Divider(
                                            title = when (type) {
                                                AddressType.BILLING -> de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_customer__address_list_divider_billing
                                                AddressType.DELIVERY -> de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_customer__address_list_divider_delivery
                                            }
                                        )
                                    )
                                }
                        }
                }
                .catch {
                    // catch covers only the repository flow and the mapping. After the error row
                    // is emitted, this inner flow completes, so there are no further updates until
                    // reload() restarts it.
                    exceptionHandling.handle(it)
                    emit(listOf(ErrorItem(it)))
                }
        }
        .flowOn(computeContext)
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, 120000L), 1)

    val isRefreshingState = MutableStateFlow(false)

    /**
     * Holds the latest error wrapped as a consumable event and starts as EMPTY.
     */
    val errors = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)

    // Loads the addresses again.
    fun reload() {
        // This replaces the replayed trigger, so flatMapLatest resubscribes to customerFlow.
        _refreshTrigger.tryEmit(Unit)
    }

    fun setError(throwable: Throwable) {
        errors.value = ConsumableEvent(throwable)
    }

    /**
     * Row types of the list. A screen can tell them apart with an exhaustive when.
     */
    sealed class AddressItem {
        object Empty : AddressItem()
        data class ErrorItem(val throwable: Throwable) : AddressItem()
        data class NotSet(val type: AddressType, @StringRes val title: Int, @DrawableRes val iconRes: Int) :
            AddressItem()

        /**
         * Text fields are already formatted, with street and house number on the first line and
         * postcode and city on the second.
         */
        data class Address(
            val type: AddressType,
            val addressee: CharSequence,
            val firstAddressLine: CharSequence,
            val secondAddressLine: CharSequence,
            @DrawableRes val iconRes: Int
        ) : AddressItem()

        /**
         * A section heading, given only as a string resource.
         */
        data class Divider(@StringRes val title: Int) : AddressItem()
    }
}
