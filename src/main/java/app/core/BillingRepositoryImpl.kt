/*
 * Both flows emit loading first, then load one page of PAGE_SIZE results through loadByType and
 * map it with toBillingItem. Any exception, BillingNotFoundException included, is caught and
 * emitted as an error Resource instead of failing the flow.
 */
package app.core

import de.rendavia.cibo.fragments.mybilling.detail.BillingNotFoundException
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The billings of the signed-in account from the cibo API: each billed day of optimize/billed-v2
 * is one completed billing, priced at its optimized journeys (and at its single trips before the
 * optimization).
 */
class BillingRepositoryImpl(
    private val ciboApi: TicketSource,
) : BillingRepository {

    override fun billingOverview(): Flow<Resource<BillingOverview>> = flow {
        emit(Resource.loading())
        val billed = ciboApi.loadByType(PAGE_SIZE)
        // Undated results are dropped, but the last-page test uses the raw page size. For example,
        // 7 results with 2 undated give 5 billings, and the page counts as the last one since 7 <
        // 10.
        val billings = billed.mapNotNull { it.toBillingItem() }
        // A short page is the last one.
        emit(Resource.success(BillingOverview(emptyList(), billings, billed.size < PAGE_SIZE)))
    }.catch { emit(Resource.error(null, it)) }

    override fun getBillingItems(date: LocalDate): Flow<Resource<BillingItem>> = flow {
        emit(Resource.loading())
        // Only the first page is searched. A day outside it ends in BillingNotFoundException,
        // which the catch turns into an error Resource.
        val billing = ciboApi.loadByType(PAGE_SIZE).firstOrNull { it.date == date }?.toBillingItem()
            ?: throw BillingNotFoundException()
        emit(Resource.success(billing))
    }.catch { emit(Resource.error(null, it)) }

    /**
     * Returns null only when the result has no date. Start and end day are both that date, and a
     * day with no mappable journeys gets zero totals in DEFAULT_CURRENCY.
     */
    private fun OptimizeResult.toBillingItem(): BillingItem? {
        val day = date ?: return null
        val journeys = journeys.orEmpty().filterNotNull().mapNotNull { it.toBillingJourney() }
        val currency = journeys.firstOrNull()?.price?.currency ?: DEFAULT_CURRENCY
        return BillingItem(
            day,
            day,
            Price(journeys.sumOf { it.price.amount }, currency),
            Price(journeys.sumOf { (it.priceBeforeRebate ?: it.price).amount }, currency),
            emptyList(),
            ArrayList(journeys),
            null,
            ArrayList(),
            null,
            false,
        )
    }

    private fun OptimizeJourney.toBillingJourney(): BillingJourney? {
        val id = uuid ?: return null
        val segments = trips.orEmpty().filterNotNull().flatMap { it.segments.orEmpty() }.filterNotNull()
        val departure = segments.firstOrNull()?.startTime?.toInstant() ?: return null
        val amount = price?.amount ?: return null
        val journeyPrice = Price(BigDecimal.valueOf(amount), price?.currency ?: DEFAULT_CURRENCY)
        val tripPrices = trips.orEmpty().mapNotNull { it?.price }
        val beforeRebate = if (tripPrices.isEmpty()) null else Price(tripPrices.sumOf { it.amount }, journeyPrice.currency)
        // The segments list is non-empty here because departure was found, so first() cannot
        // throw. Segments A to B and B to C give the locations A, B, C.
        val locations = listOfNotNull(segments.first().startName) + segments.mapNotNull { it.endName }
        return BillingJourney(id, departure, journeyPrice, beforeRebate, null, locations)
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val DEFAULT_CURRENCY = "EUR"
    }
}
