/*
 * Turns one shared stream of billing overview resources into a sectioned row list and an error
 * flag for a billing screen. Incrementing a counter flow restarts the repository query, and the
 * result is shared through a single StateFlow that both BillingListFlow and BillingStatusFlow
 * read. Errors carried in a resource, or thrown while building rows, are posted as one-time events
 * into billingState.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.toErrorCollector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * This view model manages the list of billings.
 */
class BillingListViewModel(
    val billingRepository: BillingRepository,
    @RetainedMarker val computeContext: CoroutineContext,
) : ViewModel() {

    /**
     * Throwables, if loading data fails.
     */
    val billingState: MutableStateFlow<ConsumableEvent<Throwable>> =
        MutableStateFlow(ConsumableEvent.EMPTY)

    /**
     * [Flow] indicating, if the billing data is in the error state.
     */
    val billingStatus: Flow<Boolean>

    /**
     * [Flow] of billings.
     */
    val billingList: Flow<List<BillingListItem>>

    /**
     * Counts the refresh requests; each one loads the billing overview again.
     */
    private val refreshRequests = MutableStateFlow(0)

    init {

        // Value subscribers see before the repository first emits. Below, flatMapLatest cancels
        // the running billingOverview() collection on each new refresh value, and
        // WhileSubscribed(5000L) keeps the upstream alive for five seconds after the last
        // collector leaves.
        val initialConfig = Resource.loading<BillingOverview>()

        // share the data source
        val billingFlow: StateFlow<Resource<BillingOverview>> =
            refreshRequests.flatMapLatest { billingRepository.billingOverview() }.stateIn(
                scope = viewModelScope + billingState.toErrorCollector(),
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = initialConfig
            )


        this.billingStatus = BillingStatusFlow(billingFlow)
        // Exceptions thrown while building rows end this flow and are stored in billingState;
        // flowOn runs the conversion on computeContext.
        this.billingList = BillingListFlow(billingFlow, this)
            .catch { e ->
                billingState.value = ConsumableEvent(e)
            }.flowOn(computeContext)
    }

    /**
     * Loads the billing overview again (swipe to refresh).
     */
    fun refresh() {
        // Each increment is a new value, so the StateFlow emits and the load restarts; the initial
        // 0 is what triggers the first load.
        refreshRequests.value++
    }
}

/**
 * Converts the result of the given [source] into a [Flow] of [List] of
 * [BillingListItem].
 *
 * @param source Source data.
 * @param viewModel View model to access the scoped states.
 */
private class BillingListFlow(
    private val source: Flow<Resource<BillingOverview>>,
    private val viewModel: BillingListViewModel,
) : Flow<List<BillingListItem>> {

    /**
     * Cold: each collect subscribes to source again and converts every resource it emits.
     */
    override suspend fun collect(collector: FlowCollector<List<BillingListItem>>) {
        source.collect(BillingListCollector(collector, viewModel))
    }

    /**
     * Each resource yields one full replacement list for the collector.
     */
    private class BillingListCollector(
        private val collector: FlowCollector<List<BillingListItem>>,
        private val viewModel: BillingListViewModel,
    ) : FlowCollector<Resource<BillingOverview>> {

        override suspend fun emit(value: Resource<BillingOverview>) {
            // An error is reported even when data is also present, and that data is still listed
            // below.
            value.error?.let { error ->
                viewModel.billingState.value = ConsumableEvent(error)
            }

            // Null data yields an empty list rather than the empty-state row.
            val billingList = value.data?.let { overview ->
                // open billings
                val openBillings = overview.openBillings.mapNotNull { billing ->
                    if (billing.tickets.isEmpty()) {
                        // don't show open billings without tickets
                        return@mapNotNull null
                    }
                    BillingListItem.OpenBillingItem(
                        billing.startDate,
                        billing.optimizedPrice,
                        billing.endDate
                    )
                }

                // section list
                buildList<BillingListItem> {
                    // open billings
                    if (!openBillings.isEmpty()) {
                        // section header
                        add(BillingListItem.SectionDivider(R.string.eos_mob_billing__list_section_open))

                        // billing items
                        addAll(openBillings)
                    }

                    // completed billings
                    val completedBillings = overview.completedBillings

                    // The completed header appears only after an open section; with no listed open
                    // billings, completed rows follow without a header.
                    if (isNotEmpty() && completedBillings.isNotEmpty()) {
                        // section header
                        BillingListItem.SectionDivider(R.string.eos_mob_billing__list_section_completed).let(this::add)
                    }

                    // Each completed billing adds a DateHeader and then its item. Example: one
                    // open billing with tickets, two completed billings and hasLoadedAll false
                    // give divider, open item, divider, header, item, header, item, load-more,
                    // which is eight rows.
                    completedBillings.forEachIndexed { _, billing ->
                        add(BillingListItem.DateHeader(billing.startDate, billing.endDate))
                        add(
                            BillingListItem.CompletedBillingItem(
                                billing.startDate,
                                billing.optimizedPrice,
                                billing.unoptimizedPrice
                            )
                        )
                    }

                    // Load-more on its own keeps the list non-empty, so the empty state below is
                    // then skipped.
                    if (!overview.hasLoadedAll) {
                        BillingListItem.LoadMoreItem.INSTANCE.let(this::add)
                    }
                }.ifEmpty {
                    // empty state
                    listOf(BillingListItem.EmptyItem.INSTANCE)
                }
            } ?: emptyList()

            collector.emit(billingList)
        }
    }
}

private class BillingStatusFlow(
    private val source: Flow<Resource<BillingOverview>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BillingStatusCollector(collector))
    }

    private class BillingStatusCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Resource<BillingOverview>> {

        /**
         * Emits true only for Resource.Error; every other resource gives false.
         */
        override suspend fun emit(value: Resource<BillingOverview>) = collector.emit(value is Resource.Error)
    }
}
