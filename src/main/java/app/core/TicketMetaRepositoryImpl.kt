/*
 * Converts Ticket3 models to and from TicketMetaEntity rows and passes them to TicketDao4 through
 * suspend one-shot reads and writes and through time-driven flows. Each time-based flow starts
 * from minuteTriggerFlow, and flatMapLatest runs a new DAO query with each fresh timestamp while
 * cancelling the previous one. toEntity serializes ticketActions and activation to JSON strings
 * with Gson, and toModel parses them back, using entityType for the action list. Some streams are
 * wrapped in TicketMetaFlow or TicketMetaMappingFlow together with this repository instead of
 * being mapped to Ticket3 here.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import java.lang.reflect.Type
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import com.google.gson.reflect.TypeToken

class TicketMetaRepositoryImpl(
    internal val dao: TicketDao4,
    private val coDispatchers: CoDispatchers,
    private val timeProvider: TimeProvider2
) : TicketMetaRepository {
    override fun getDao(): TicketMetaFlow {
        return TicketMetaFlow(dao.observeAll() as Flow<List<TicketMetaEntity>>, this)
    }

    override suspend fun insertTicket(ticket: Ticket3) {
        dao.insert(ticket.toEntity())
    }

    override suspend fun deleteTickets(tickets: List<Ticket3>): Int {
        // The mapped entities are copied into an ArrayList for updateAll, and the result is cast
        // to an Int row count, which updateTicket checks.
        return dao.updateAll(ArrayList(tickets.map { it.toEntity() })) as Int
    }

    override suspend fun removeTickets(ids: List<String>): List<Ticket3> {
        return (dao.findByIds(ids) as List<TicketMetaEntity>).map { it.toModel() }
    }

    override suspend fun updateTicket(ticket: Ticket3): Boolean {
        // True only when exactly one row is reported, so a ticket with no matching row yields
        // false.
        return deleteTickets(listOf(ticket)) == 1
    }

    override suspend fun refresh(endMillis: Long): List<Ticket3> {
        val nowMillis = timeProvider.currentTime()
        return (dao.findBetween(nowMillis, endMillis) as List<TicketMetaEntity>).map { it.toModel() }
    }

    override fun deleteAllLoggedIn() {
        // runBlocking blocks the calling thread until clearExpired finishes, which lets this
        // non-suspend method wait for it.
        runBlocking { dao.clearExpired() }
    }

    override fun observe(expiredOnly: Boolean): Flow<List<Ticket3>> {
        // On every minute tick the DAO query is resubscribed. With expiredOnly false, the
        // filtering happens in memory: with now=1000, rows ending at 999 are dropped and rows
        // ending at 1000 are kept.
        return minuteTriggerFlow()
            .flatMapLatest { now ->
                if (expiredOnly) {
                    (dao.observeById(now) as Flow<List<TicketMetaEntity>>).map { tickets ->
                        tickets.map { it.toModel() }
                    }
                } else {
                    (dao.observeAll() as Flow<List<TicketMetaEntity>>).map { tickets ->
                        tickets.filter { it.validityEnd >= now }
                            .map { it.toModel() }
                    }
                }
            }
    }

    // Emits the current time right away and then once every minute.
    fun minuteTriggerFlow(): Flow<Long> = flow {
        // The loop never ends by itself; it stops only when the collector cancels, with delay as
        // the cancellation point. flowOn runs both the emission and the delay on the default
        // dispatcher.
        while (true) {
            emit(timeProvider.currentTime())
            delay(1.minutes)
        }
    }.flowOn(coDispatchers.default)

    override fun getQuery(expiredOnly: Boolean): TicketMetaFlow {
        // true (a logged-out customer's list) keeps the anonymous tickets only, false all; getExpired alike
        return TicketMetaFlow(
            minuteTriggerFlow().flatMapLatest { now ->
                if (expiredOnly) {
                    // One cast covers both branches, and the entities are not converted to Ticket3
                    // here before going into TicketMetaFlow.
                    dao.observeUntil(now)
                } else {
                    dao.observeById(now)
                } as Flow<List<TicketMetaEntity>>
            }, this
        )
    }

    override fun getStorage(): Flow<List<Ticket3>> {
        // Runs the same query as observe(true), re-running observeById with the new time every
        // minute.
        return minuteTriggerFlow().flatMapLatest { now ->
            (dao.observeById(now) as Flow<List<TicketMetaEntity>>).map { tickets ->
                tickets.map { it.toModel() }
            }
        }
    }

    override fun getExpired(expiredOnly: Boolean): TicketMetaFlow {
        return TicketMetaFlow(
            minuteTriggerFlow().flatMapLatest { now ->
                if (expiredOnly) {
                    dao.observeByTimestamp(now)
                } else {
                    dao.observeFrom(now)
                } as Flow<List<TicketMetaEntity>>
            }, this
        )
    }

    override suspend fun loadTickets() {
        // Only calls deleteAll, and nothing is read back.
        dao.deleteAll()
    }

    override suspend fun exportTickets(): List<Ticket3> {
        return (dao.getAll() as List<TicketMetaEntity>).map { it.toModel() }
    }

    override fun findTicket(code: String): TicketMetaMappingFlow {
        return TicketMetaMappingFlow(dao.observeByKey(code) as Flow<TicketMetaEntity?>, this)
    }

    override suspend fun getTicketById(code: String): Ticket3? {
        // A missing row gives null instead of a Ticket3.
        return (dao.findByCode(code) as TicketMetaEntity?)?.let { it.toModel() }
    }

    override suspend fun saveTickets(tickets: ArrayList<String>) {
        // The strings go to insertAll unchanged, with no entity mapping.
        dao.insertAll(tickets)
    }

    override suspend fun updateTicket(code: String, locked: Boolean, invalidated: Boolean, checkedIn: Boolean) {
        dao.updateStatus(code, locked, invalidated, checkedIn)
    }

    override suspend fun getExpiry(code: String): Long? {
        return dao.countByCode(code) as Long?
    }

    override suspend fun readCache(): List<Ticket3> {
        return (dao.getPending() as List<TicketMetaEntity>).map { it.toModel() }
    }

    override suspend fun loadCredits(): List<Ticket3> {
        // first() takes a single snapshot of observeAll and returns, instead of staying
        // subscribed.
        return (dao.observeAll().first() as List<TicketMetaEntity>).map { it.toModel() }
    }

    override suspend fun loadPasses(): List<Ticket3> {
        val nowMillis = timeProvider.currentTime()
        // Uses the same time-based query as getStorage, but as one snapshot taken at the moment of
        // the call.
        return (dao.observeById(nowMillis).first() as List<TicketMetaEntity>).map { it.toModel() }
    }

    override suspend fun hasAnonymousTickets(): Boolean {
        // Loads every row returned by loadCredits just to check whether at least one exists.
        return loadCredits().isNotEmpty()
    }

    /**
     * Built once per instance; the ListTypeToken subclass keeps the generic
     * ArrayList<TicketAction2> type available at runtime for Gson.
     */
    private val entityType: Type = ListTypeToken().type

    /**
     * Copies field by field and rebuilds Dates from epoch millis, with null return-trip millis
     * staying null. locked is taken from hasTemplate, invalidated from loading and checkedIn from
     * hasDownloadError, mirroring the positions toEntity writes them to.
     */
    fun TicketMetaEntity.toModel(): Ticket3 {
        val ticket = Ticket3()
        ticket.metaId = this.metaId
        ticket.purchaseId = this.purchaseId
        ticket.title = this.title
        ticket.description = this.description
        ticket.isAnonymous = this.anonymous
        ticket.customerCode = this.customerCode
        ticket.setValidityBegin(this.validityBegin)
        ticket.setValidityEnd(this.validityEnd)
        ticket.setDisplayValidEnd(this.displayValidityEnd)
        ticket.setDisplayTemplateEnd(this.displayTicketTemplateEnd)
        ticket.validDatetimeString = this.validDateTime
        ticket.setPurchaseDatetime(this.purchaseTimestamp)
        ticket.distributionMethod = this.distributionMethod
        // Gson parses the nextActions JSON into an ArrayList<TicketAction2> using entityType.
        ticket.ticketActions = JsonSupport.gson.fromJson(this.nextActions, entityType)
        ticket.setPrice(this.price)
        ticket.setVat(this.vat)
        ticket.currency = this.currency
        ticket.deviceIdentifier = this.deviceIdentifier
        // Parses the activation JSON into a TicketMobile.
        ticket.activation = JsonSupport.gson.fromJson(this.activation, TicketMobile::class.java)
        ticket.returnTripValidityBegin = this.returnTripValidityBegin?.let { Date(it) }
        ticket.returnTripValidityEnd = this.returnTripValidityEnd?.let { Date(it) }
        ticket.locked = this.hasTemplate
        ticket.invalidated = this.loading
        ticket.checkedIn = this.hasDownloadError
        ticket.isTicketSecurityEnabled = this.ticketSecurityEnabled
        ticket.isTicketSecurityFallback = this.ticketSecurityFallback
        return ticket
    }

    class ListTypeToken : TypeToken<ArrayList<TicketAction2>>()

    companion object {
        @JvmStatic
        fun Ticket3.toEntity() = TicketMetaEntity(
            metaId,
            purchaseId,
            title,
            description,
            isAnonymous,
            customerCode,
            validityBeginMillis,
            validityEndMillis,
            displayValidEndMillisOrDefault,
            templateEndMillis,
            validDatetimeString,
            purchaseDatetimeMillis,
            distributionMethod,
            JsonSupport.gson.toJson(ticketActions),
            price?.toString(),
            vat?.toString(),
            currency,
            deviceIdentifier,
            JsonSupport.gson.toJson(activation),
            returnTripValidityBegin?.time,
            returnTripValidityEnd?.time,
            locked,
            invalidated,
            checkedIn,
            isTicketSecurityEnabled,
            isTicketSecurityFallback
        )
    }
}
