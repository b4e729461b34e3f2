/*
 * Manages best-price tickets for the connected user. It prices and buys journeys through the
 * remote API, syncs remote ticket metadata into the local store, and downloads content for tickets
 * the store reports as pending. Every operation first gets the user id from getSessionToken. When
 * that is null, reads return null or an empty list, refreshes do nothing, and fetchTicket and
 * buyTicket throw NotLoggedInException. Refreshes run one at a time through activeJob, and
 * failures in background work go to TicketErrorHandler, which logs them.
 */
package app.core

import timber.log.Timber
import de.rendavia.xixo.sdk.bestprice.NotLoggedInException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import retrofit2.HttpException

class BestPriceServiceImpl(
    private val scope: CoroutineScope,
    private val bestPriceApi: CachedProvider<TravelPermissionApi>,
    private val bestPriceTicketRepository: BestPriceTicketRepository,
    private val authService: RuntimeConfig,
    private val tariffSelectionFactory: TariffSelectionFactory,
    private val timeProvider: TimeProvider,
    private val xiXoEventLogger: EventLogger,
    private val ioContext: CoroutineContext,
    private val exceptionUtil: ExceptionUtil
) : BestPriceService {

    /**
     * Single handler instance, passed as a context element to the refresh job, to each download it
     * launches and to getTicketPrice.
     */
    private val exceptionHandler = TicketErrorHandler()

    /**
     * Most recent refresh job. It is swapped atomically so that each new refresh can wait for the
     * one it replaces.
     */
    private val activeJob = AtomicReference<Job?>()

    /**
     * Re-subscribes to the repository whenever the user id changes. transformLatest cancels the
     * previous user's collection, and a null id emits one empty list, so signed-out collectors see
     * no tickets.
     */
    private val ticketFlow = AuthStateFlows.userIdFlow(authService)

        .transformLatest { token ->

            emitAll(
                if (token == null) {

                    flowOf(emptyList())

                } else {

                    bestPriceTicketRepository.getTickets(token)

                }

            )

        }

    override suspend fun getTicket(
        ticketId: String
    ): BestPriceTicketContent? {

        // Unlike fetchTicket and buyTicket, a missing session yields null here instead of an
        // exception.
        val userId =
            getSessionToken()
                ?: return null

        return bestPriceTicketRepository.getTicketContent(
            userId = userId,
            id = ticketId
        )
    }

    @Throws(NotLoggedInException::class)
    override suspend fun fetchTicket(
        ticketId: String
    ) {

        val userId = getSessionToken()
            ?: throw NotLoggedInException()

        fetchTicketContent(
            userId = userId,
            ticketId = ticketId
        )
    }

    override suspend fun buyTicket(
        journey: BestPriceJourney,
        tariff: TariffSelection?
    ) {

        // The login check, the API calls and the database writes all run on ioContext.
        withContext(ioContext) {

            val userId = getSessionToken()
                ?: throw NotLoggedInException()

            try {

                val api = bestPriceApi.get()

                // A null tariff stays null and is passed to the mapper as such.
                val apiTariff = tariff?.let {

                    tariffSelectionFactory.create(
                        tariffSelection = it,
                        now = timeProvider.now()
                    )

                }

                val request = BestPriceMapper.toTripRequest(
                    journey = journey,
                    tariffSelection = apiTariff
                )

                val response = api.postFisTripData(request)

                val metadata = BestPriceMapper.toMetadata(
                    dto = response,
                    userId = userId
                )

                // The purchase metadata is stored first. The refresh then syncs the list and
                // downloads pending content, and it may suspend until an earlier refresh finishes.
                bestPriceTicketRepository.dao.saveEvent(metadata)

                refreshTicketList()

            } catch (e: HttpException) {

                // Errors with a response are converted by the exception util
                throw e.response()?.let {

                    exceptionUtil.fromResponse(it)

                } ?: e

            }

        }

    }

    override fun getTicketFlow() = ticketFlow

    override suspend fun refreshTicketList() {

        // LAZY creates the job without running it, so it can wait for its predecessor. Launching
        // in the long-lived scope lets the refresh outlive the caller's coroutine.
        val newJob = scope.launch(
            context = exceptionHandler,
            start = CoroutineStart.LAZY
        ) {

            // Without a session the job ends quietly and nothing is synced.
            val userId = getSessionToken()
                ?: return@launch

            val api = bestPriceApi.get()

            val remoteMetadata =
                api.getTravelPermissionMetadata()
                    .map {
                        BestPriceMapper.toMetadata(it, userId)
                    }

            bestPriceTicketRepository.dao.sync(
                sessionId = userId,
                events = remoteMetadata
            )
            // Checks for cancellation after the sync, before any downloads begin.
            yield()

            val ticketIds =
                bestPriceTicketRepository.dao.loadPendingIds(userId)

            // Downloads run in parallel, and this block waits for all of them. If one fails, the
            // others are cancelled and the failure reaches the refresh job.
            coroutineScope {

                ticketIds.forEach { ticketId ->

                    launch(exceptionHandler) {

                        fetchTicketContent(
                            userId = userId,
                            ticketId = ticketId
                        )

                    }

                }

            }

        }

        // The new refresh starts only after the previous one has finished
        try {

            // Example: refresh A is running when B is requested. B replaces A in activeJob, joins
            // A, then starts. The finally block starts B even if this caller is cancelled while
            // waiting.
            activeJob.getAndSet(newJob)?.join()

        } finally {

            newJob.start()

        }

    }

    override suspend fun getTicketPrice(
        journey: BestPriceJourney,
        tariff: TariffSelection
    ): Price {

        return withContext(exceptionHandler) {

            try {

                val api = bestPriceApi.get()

                val apiTariff =
                    tariffSelectionFactory.create(
                        tariffSelection = tariff,
                        now = timeProvider.now()
                    )

                val request = BestPriceMapper.toTripRequest(
                    journey = journey,
                    tariffSelection = apiTariff
                )

                val response = api.postOptimizeJourney(request)

                Price(
                    response.getAmount(),
                    response.getCurrency()
                )

            } catch (e: HttpException) {

                // HTTP errors that carry a response are turned into exceptionUtil's exception; all
                // others are rethrown unchanged.
                throw e.response()?.let {

                    exceptionUtil.fromResponse(it)

                } ?: e

            }

        }

    }

    /**
     * The same id serves as userId and as sessionId in the repository calls.
     */
    fun getSessionToken(): String? =
        if (authService.isConnected()) {

            authService.getId()

        } else {

            null

        }

    private inner class TicketErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {

            Timber.Forest.d(
                exception,
                "Error during ticket download/refresh!"
            )

            // Every failure is logged at debug level, but UnknownHostException is not sent to the
            // event logger, so lookups that fail offline create no error events.
            if (exception !is UnknownHostException) {

                xiXoEventLogger.log(
                    LogLevel.ERROR,
                    "Error during ticket download/refresh!",
                    exception.toString()
                )

            }

        }

    }

    suspend fun fetchTicketContent(
        userId: String,
        ticketId: String
    ) {

        // The record is marked uploaded = false before the download. On success, the response's
        // ticket id and data are passed to deleteEvent.
        try {

            bestPriceTicketRepository.dao.updateRecord(
                sessionId = userId,
                eventId = ticketId,
                uploaded = false
            )

            val api = bestPriceApi.get()

            val response =
                api.getTicketTravelPermission(ticketId)

            bestPriceTicketRepository.dao.deleteEvent(
                TicketContent(
                    userId,
                    response.getTicketId(),
                    response.getTicketData().getValue()
                )
            )

        } catch (t: Throwable) {

            // On any throwable, including cancellation, the record is set to uploaded = true
            // before rethrowing.
            bestPriceTicketRepository.dao.updateRecord(
                sessionId = userId,
                eventId = ticketId,
                uploaded = true
            )

            // Rethrowing lets fetchTicket's caller see the failure and lets the refresh block
            // cancel sibling downloads.
            throw t

        }

    }

    fun initialize() {

        // collectLatest cancels a clear still running for the previous id when a new one arrives.
        // clearSession is called with every emitted id, including null.
        scope.launch {

            AuthStateFlows.userIdFlow(authService)
                .collectLatest { userId ->

                    bestPriceTicketRepository.dao.clearSession(userId)

                }

        }

    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

}
