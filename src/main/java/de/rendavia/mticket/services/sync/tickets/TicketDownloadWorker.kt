/*
 * Runs a WorkManager background job that downloads ticket data for tickets stored on the device
 * and reports progress for each ticket. The companion object enqueues the job under one unique
 * name, cancels it and checks whether it is running, with an optional array of ticket ids passed
 * in the input data under "TicketIds". doWork injects its dependencies, records locked expired
 * tickets, picks the tickets to download and hands them to downloadTicketTemplates. That method
 * runs one concurrent downloadSingleTicket per ticket, and each download reports InProgress and
 * then Success or Error to the injected sync service. While a run is active the worker is a
 * session listener, so a session end cancels it and asks for a new run with no ids.
 */
package de.rendavia.mticket.services.sync.tickets

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import de.rendavia.mticket.services.log.LogWorker
import app.core.BackendRegistry
import de.rendavia.mticket.utils.CoDispatchers
import app.core.EndpointResult
import app.core.ErrorPayload
import app.core.LibraryInternal
import app.core.Logger2
import app.core.NetworkTimeUtils
import app.core.SessionListener
import app.core.MainThreadGuard
import app.core.ServiceLocator
import app.core.EntryDao
import app.core.Ticket3
import app.core.TicketEntry
import app.core.TicketIdDto
import app.core.TicketIdentifier
import app.core.TicketRequestDto
import app.core.TicketRequestHandler
import app.core.TicketStorageHelper
import app.core.TicketMetaRepository
import app.core.TicketSyncService
import app.core.TicketResponseDto
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements SessionListener only so that a session end can restart the download job;
 * onSessionStart is deliberately a no-op.
 */
class TicketDownloadWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params),
    SessionListener {

    /**
     * All injected fields stay unset until doWork calls ServiceLocator inject, so touching any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coDispatchers: CoDispatchers

    @Inject
    lateinit var ticketMetaRepository: TicketMetaRepository

    @Inject
    lateinit var ticketRepository: EntryDao

    @Inject
    lateinit var ticketDownloadStateReceiver: TicketSyncService

    @Inject
    lateinit var ticketRequestHandler: TicketRequestHandler

    @Inject
    lateinit var networkTimeUtils: NetworkTimeUtils

    @Inject
    lateinit var ticketStorageHelper: TicketStorageHelper

    /**
     * Must run on the main thread, which MainThreadGuard enforces. The worker unregisters itself
     * first, then cancels the unique work and enqueues an empty id list, which doWork treats as a
     * request to download every eligible ticket.
     */
    override fun onSessionEnd() {
        MainThreadGuard.ensureMainThread()
        LibraryInternal.sessionListeners.remove(this)
        val context = applicationContext
        cancelWork(context)
        enqueueWork(context, listOf())
    }

    override fun onSessionStart() {
        // not interested in this event
    }

    override suspend fun doWork(): Result {
        // LibraryInternal is initialized before injection, and both steps precede any use of the
        // lateinit fields.
        LibraryInternal.initialize(applicationContext)
        ServiceLocator.get(applicationContext).inject(this)
        return withContext(coDispatchers.io) {
            // The worker listens to session events only while this run is active. onSessionEnd
            // can then cancel it and enqueue a fresh run.
            LibraryInternal.sessionListeners.add(this@TicketDownloadWorker)
            try {

            // A null export is treated like an empty list: nothing is collected and nothing is
            // downloaded.
            val tickets: List<Ticket3>? = ticketMetaRepository.exportTickets()
            val foregroundSyncTickets = mutableListOf<Ticket3>()
            tickets?.forEach { ticket ->
                if (ticket.locked && ticket.isExpired(applicationContext)) {
                    foregroundSyncTickets.add(ticket)
                }
            }
            // Locked tickets that are already expired are passed on here, and on secure-ticketing
            // backends their purchase ids are also inserted into the entry DAO.
            ticketStorageHelper.markTicketsStored(foregroundSyncTickets)
            if (BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()) {
                ticketRepository.insertAll(ArrayList(foregroundSyncTickets.map { it.purchaseId }))
            }

            /* Tickets that should trigger data loading. */
            val ticketIds = inputData.keyValueMap["TicketIds"] as? Array<String>
            val ticketDownloadActions = ArrayList<TicketIdentifier>()

            // A null or empty "TicketIds" input means every unlocked, unexpired ticket bound to
            // this device is downloaded. Otherwise only the listed ids are downloaded, and
            // locked tickets are not filtered out.
            if (!ticketIds.isNullOrEmpty()) {
                // In this case we want to download tickets templates of preloaded tickets.
                val ticketIdList = ticketIds.toList()
                // For example, with ids ["A"] only the ticket whose purchaseId is "A" is
                // requested, and only if it is bound to this device and not expired, even if it is
                // locked.
                tickets?.forEach { ticket ->
                    if (ticket.isBoundToDevice(applicationContext) &&
                        ticketIdList.contains(ticket.purchaseId) &&
                        ticket.isExpired(applicationContext).not()
                    ) {
                        ticketDownloadActions.add(ticket.toRequest())
                    }
                }
            } else {
                // In this case we want to download all tickets.
                tickets?.forEach { ticket ->
                    if (ticket.isBoundToDevice(applicationContext) &&
                        ticket.locked.not() &&
                        ticket.isExpired(applicationContext).not()
                    ) {
                        ticketDownloadActions.add(ticket.toRequest())
                    }
                }
            }

            // Control returns here only after every launched download has completed.
            downloadTicketTemplates(ticketDownloadActions)

            Result.success()
            } finally {
                // Runs on success and on exception alike, so a finished or failed run never stays
                // registered as a session listener.
                LibraryInternal.sessionListeners.remove(this@TicketDownloadWorker)
            }
        }
    }

    private suspend fun downloadSingleTicket(
        ticketId: TicketIdentifier
    ) {
        try {
            ticketDownloadStateReceiver.sync(
                TicketDownloadState.InProgress(ticketId.ticketId)
            )

            // Anonymous tickets are requested with a ComplexId that includes the customer code;
            // all other tickets use a PlainId.
            val ticketRequestIDs: List<TicketIdDto> = if (ticketId.anonymous) {
                listOf(
                    TicketIdDto.ComplexId(ticketId.ticketId, ticketId.customerCode)
                )
            } else {
                listOf(
                    TicketIdDto.PlainId(ticketId.ticketId)
                )
            }

            val dynamicTagsNeeded = BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()
            // A2 data is requested if any of these four backend flags is set.
            val a2tagsNeeded = BackendRegistry.getCurrentBackend().isBackendWithA2TemplateData ||
                BackendRegistry.getCurrentBackend().isA2Backend ||
                BackendRegistry.getCurrentBackend().isA2TemplateBackend ||
                BackendRegistry.getCurrentBackend().isWhiteLabel

            val ticketRequest = TicketRequestDto(
                ids = ticketRequestIDs,
                loadFromCache = true,
                shouldLoadDynamicTemplateTags = dynamicTagsNeeded,
                loadA2Data = a2tagsNeeded
            )
            val backendResponse =
                ticketRequestHandler.getTickets(ticketRequest, ticketId.anonymous)

            // If the handler returns anything other than a ResponseResult holding a
            // TicketResponseDto, this cast throws and the ticket ends in the Error state.
            val ticketResponse = (backendResponse as EndpointResult.ResponseResult<*>).result as TicketResponseDto
            val incomingDtoTickets = ticketResponse.tickets
            val incomingTickets = incomingDtoTickets.mapValues {
                // A fresh network instant is read for each entry inside mapValues, so entries in
                // one response may carry slightly different timestamps.
                val time = networkTimeUtils.currentInstant()
                TicketEntry.fromDto(
                    it.value,
                    time
                )
            }
            ticketStorageHelper.storeTickets(incomingTickets)

            // Every received ticket is stored first. This check then requires the requested ticket
            // id to be among them; if it is missing, the throw sends this ticket down the Error
            // path.
            val isResultTicketListValid = incomingTickets
                .values
                .findLast { it.ticketId == ticketId.ticketId } != null
            if (isResultTicketListValid.not()) {
                throw Exception()
            }

            ticketDownloadStateReceiver.sync(
                TicketDownloadState.Success(ticketId.ticketId)
            )
        } catch (t: Throwable) {
            // In case of exception we also want to update download state
            Logger2.error("TicketDownloadWorker", "Failed to download ticket template ${ticketId.ticketId}", t)
            // The status code is taken from ErrorPayload built from the caught throwable, whatever
            // its type.
            ticketDownloadStateReceiver.sync(
                TicketDownloadState.Error(ticketId.ticketId, ErrorPayload(t).status.statusCode)
            )
        }
    }

    private suspend fun downloadTicketTemplates(ticketIds: ArrayList<TicketIdentifier>) {
        // Waits until every launched download has finished.
        coroutineScope {
            ticketIds.forEach {
                launch {
                    downloadSingleTicket(it)
                }
            }
        }

        // The log upload is scheduled with zero delay only when at least one download was
        // attempted.
        if (ticketIds.isNotEmpty()) {
            LogWorker.schedule(applicationContext, 0L)
        }

        // AllFinished is sent even when the list is empty.
        ticketDownloadStateReceiver.sync(
            TicketDownloadState.AllFinished.INSTANCE
        )
    }

    companion object {
        fun enqueueWork(context: Context, ticketIds: List<String>): OneTimeWorkRequest? {
            // .get() blocks the calling thread until WorkManager returns the work infos for the
            // unique name.
            val runningBefore = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(TicketDownloadWorker::class.java.name)
                .get()
                .any {
                    it.state == WorkInfo.State.RUNNING
                }
            // If a run is already executing, nothing is enqueued and null is returned.
            if (runningBefore) {
                return null
            }

            val workManager = WorkManager.getInstance(context)
            val worker = OneTimeWorkRequest.Builder(TicketDownloadWorker::class.java)
            worker.setInputData(
                workDataOf(Pair("TicketIds", ticketIds.toTypedArray()))
            )
            val workRequest = worker.build()
            // KEEP leaves any existing enqueued or blocked work under this name in place, in which
            // case the request built here does not run.
            workManager.enqueueUniqueWork(
                TicketDownloadWorker::class.java.name,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
            return workRequest
        }

        fun isRunning(context: Context): Boolean =
            WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(TicketDownloadWorker::class.java.name)
                .get()
                .any { it.state == WorkInfo.State.RUNNING }

        /**
         * Cancels every work item under the unique name, whether it is running or still pending.
         */
        fun cancelWork(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(TicketDownloadWorker::class.java.name)
        }
    }
}
