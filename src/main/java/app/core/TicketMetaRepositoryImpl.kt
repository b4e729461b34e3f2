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

class TicketMetaRepositoryImpl(
    private val dao: TicketDao4,
    private val coDispatchers: CoDispatchers,
    private val timeProvider: TimeProvider2
) : TicketMetaRepository {
    override fun getDao(): TicketMetaFlowWrapper2 {
        return TicketMetaFlowWrapper2(dao.observeAll(), this)
    }

    override suspend fun insertTicket(ticket: Ticket2) {
        dao.insert(ticket.toEntity())
    }

    override suspend fun deleteTickets(tickets: List<Ticket2>): Int {
        return dao.updateAll(ArrayList(tickets.map { it.toEntity() }))
    }

    override suspend fun removeTickets(ids: List<String>): List<Ticket2> {
        return dao.findByIds(ids).map { it.toModel() }
    }

    override suspend fun updateTicket(ticket: Ticket2): Boolean {
        // True only when the DAO reports exactly one affected row; any other count gives false.
        return deleteTickets(listOf(ticket)) == 1
    }

    override suspend fun refresh(endMillis: Long): List<Ticket2> {
        // The window starts at the moment of the call, so the result depends on when this runs.
        val nowMillis = timeProvider.currentTimeMillis()
        return dao.findBetween(nowMillis, endMillis).map { it.toModel() }
    }

    override fun deleteAllLoggedIn() {
        // Blocks the calling thread until the DAO call returns.
        runBlocking { dao.clearExpired() }
    }

    override fun observe(expiredOnly: Boolean): Flow<List<Ticket2>> {
        // Each minute tick cancels the previous database observation and restarts it with the new
        // time, so tickets whose end time passes drop out within a minute even if the table never
        // changes.
        return minuteTriggerFlow()
            .flatMapLatest { now ->
                if (expiredOnly) {
                    dao.observeById(now).map { tickets ->
                        tickets.map { it.toModel() }
                    }
                } else {
                    dao.observeAll().map { tickets ->
                        tickets.filter { it.validityEnd >= now }
                            .map { it.toModel() }
                    }
                }
            }
    }

    // Emits the current time right away and then once every minute.
    fun minuteTriggerFlow(): Flow<Long> = flow {
        // This loop never ends by itself; it stops only when the collector cancels, at the delay.
        while (true) {
            emit(timeProvider.currentTimeMillis())
            delay(1.minutes)
        }
    }.flowOn(coDispatchers.settings())

    override fun getQuery(expiredOnly: Boolean): TicketMetaFlow {
        return TicketMetaFlow(
            minuteTriggerFlow().flatMapLatest { now ->
                if (expiredOnly) {
                    dao.observeById(now)
                } else {
                    dao.observeByValidEnd(now)
                }
            }, this
        )
    }

    override fun getStorage(): Flow<List<Ticket2>> {
        return minuteTriggerFlow().flatMapLatest { now ->
            dao.observeById(now).map { tickets ->
                tickets.map { it.toModel() }
            }
        }
    }

    override suspend fun loadTickets() {
        dao.deleteAll()
    }

    override suspend fun exportTickets(): List<Ticket2> {
        return dao.getAll().map { it.toModel() }
    }

    override fun findTicket(code: String): TicketMetaMappingFlow {
        return TicketMetaMappingFlow(dao.observeByKey(code), this)
    }

    override suspend fun getTicketById(code: String): Ticket2? {
        return dao.findByCode(code)?.let { it.toModel() }
    }

    override suspend fun saveTickets(tickets: ArrayList<TicketMetaEntity>) {
        dao.insertAll(tickets)
    }

    override suspend fun updateTicketFlags(code: String, locked: Boolean, invalidated: Boolean, checkedIn: Boolean) {
        dao.updateStatus(code, locked, invalidated, checkedIn)
    }

    override suspend fun getExpiry(code: String): Long {
        return dao.countByCode(code)
    }

    override suspend fun readCache(): List<Ticket2> {
        return dao.getPending().map { it.toModel() }
    }

    override suspend fun loadCredits(): List<Ticket2> {
        // Takes only the current snapshot, then stops observing.
        return dao.observeAll().first().map { it.toModel() }
    }

    override suspend fun loadPasses(): List<Ticket2> {
        val nowMillis = timeProvider.currentTimeMillis()
        return dao.observeById(nowMillis).first().map { it.toModel() }
    }

    override suspend fun hasAnonymousTickets(): Boolean {
        // Loads and maps every row just to test for emptiness.
        return loadCredits().isNotEmpty()
    }

    /**
     * Built once per repository and reused by every toModel call, so nextActions parses into
     * TicketAction2 items.
     */
    private val entityType: Type = ListTypeToken().type

    fun TicketMetaEntity.toModel(): Ticket2 {
        val ticket = Ticket2()
        ticket.metaId = this.metaId
        ticket.purchaseId = this.purchaseId
        ticket.title = this.title
        ticket.description = this.description
        ticket.isAnonymous = this.anonymous
        ticket.customerCode = this.customerCode
        ticket.validityBegin = this.validityBegin
        ticket.validityEnd = this.validityEnd
        ticket.displayValidEnd = this.displayValidityEnd
        ticket.displayTemplateEnd = this.displayTicketTemplateEnd
        ticket.validDatetimeString = this.validDateTime
        ticket.purchaseDatetime = this.purchaseTimestamp
        ticket.distributionMethod = this.distributionMethod
        ticket.ticketActions = JsonSupport.gson.fromJson(this.nextActions, entityType)
        ticket.price = this.price
        ticket.vat = this.vat
        ticket.currency = this.currency
        ticket.deviceIdentifier = this.deviceIdentifier
        ticket.activation = JsonSupport.gson.fromJson(this.activation, ReturnTripHolder::class.java)
        // Stored as nullable epoch millis; toEntity writes back Date.time, so a value survives a
        // round trip.
        ticket.returnTripValidityBegin = this.returnTripValidityBegin?.let { Date(it) }
        ticket.returnTripValidityEnd = this.returnTripValidityEnd?.let { Date(it) }
        ticket.locked = this.locked
        ticket.invalidated = this.invalidated
        ticket.checkedIn = this.checkedIn
        ticket.isTicketSecurityEnabled = this.ticketSecurityEnabled
        ticket.isTicketSecurityFallback = this.ticketSecurityFallback
        return ticket
    }

    class ListTypeToken : GenericTypeToken<ArrayList<TicketAction2>>()

    companion object {
        @JvmStatic
        fun Ticket2.toEntity() = TicketMetaEntity(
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
