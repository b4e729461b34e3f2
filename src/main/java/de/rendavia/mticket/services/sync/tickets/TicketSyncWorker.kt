/*
 * Runs a background ticket sync as a WorkManager job and keeps it to one queued instance through a
 * unique work name. doWork injects the dependencies, then executeSyncRequest asks the backend for
 * credits, trips and ticket ids and replaces the local credits and trips. It then drops local
 * ticket metadata the server no longer lists, checks the ticket colour resource, fetches metadata
 * for new tickets in batches of ten and may start a security-provider check. Progress goes out as
 * "WorkerProgress" codes 3 to 6. The timestamp written under LAST_TICKET_SYNC lets scheduleWork
 * skip syncs that come too soon.
 */
package de.rendavia.mticket.services.sync.tickets

import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.core.app.NotificationManagerCompat
import de.rendavia.mobileservice.core.error.TICKeosException
import de.rendavia.mticket.exception.AuthRequiredException
import de.rendavia.mticket.exception.HttpResponseStatusException
import de.rendavia.mticket.exception.InvalidSignatureException
import app.core.AnonymousTicketsDto
import app.core.BackendRegistry
import app.core.CreditMapper
import app.core.EndpointResult
import app.core.CreditRepository
import app.core.FileUtils
import app.core.HttpResponseStatus
import app.core.Logger2
import app.core.MobileShopSession
import app.core.NetworkTimeUtils
import app.core.PreferencesHelper
import app.core.PreferenceKey
import app.core.ResourceDownloadUseCase
import app.core.Resource2
import app.core.SyncRequestDto
import app.core.ItemLoader
import app.core.SyncResponse
import app.core.ServiceLocator
import app.core.TicketEntry
import app.core.TicketIdDto
import app.core.TicketMetaRepository
import app.core.EntryDao
import app.core.TicketRequestHandler
import app.core.TicketStorageHelper
import app.core.TicketRequestDto
import app.core.TicketResponseDto
import app.core.TicketTrip
import app.core.TripRepository
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Date
import javax.inject.Inject

internal class TicketSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * These fields are filled only by the ServiceLocator inject call at the start of doWork, so
     * calling any public method on a worker before doWork has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ticketRepository: EntryDao
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var creditRepository: CreditRepository
    @Inject
    lateinit var ticketMetaRepository: TicketMetaRepository
    @Inject
    lateinit var resourceDownloadUseCase: ResourceDownloadUseCase
    @Inject
    lateinit var syncRequestHandler: ItemLoader
    @Inject
    lateinit var ticketStorageHelper: TicketStorageHelper
    @Inject
    lateinit var ticketRequestHandler: TicketRequestHandler
    @Inject
    lateinit var mobileShopSession: MobileShopSession
    @Inject
    lateinit var mNetworkTimeUtils: NetworkTimeUtils

    override suspend fun doWork(): Result {
        ServiceLocator.get(applicationContext).inject(this)
        // The first matching catch wins, and every outcome becomes "http_response_status" output
        // data. A success carries "changed" from executeSyncRequest.
        return try {
            val isChanged = executeSyncRequest()
            Result.success(workDataOf("changed" to isChanged))
        } catch (e: HttpResponseStatusException) {
            Result.failure(
                workDataOf(
                    "http_response_status" to HttpResponseStatus.toLogString(e.response.status ?: HttpResponseStatus(-1))
                )
            )
        } catch (e: TICKeosException) {
            Logger2.error("WorkerUtils", e)
            val statusCode = HttpResponseStatus(e.statusCode)
            statusCode.setServerMessage(e.response.message)
            Result.failure(workDataOf("http_response_status" to HttpResponseStatus.toLogString(statusCode)))
        } catch (e: Throwable) {
            Result.failure(
                workDataOf("http_response_status" to HttpResponseStatus.toLogString(HttpResponseStatus(-1).apply { setException(e) }))
            )
        }
    }

    suspend fun executeSyncRequest(): Boolean {
        val context = applicationContext
        BackendRegistry.loadBackends(context)

        // Backends are loaded each run, and one is selected only when none is current yet. The
        // getCurrentBackend calls below depend on this.
        if (BackendRegistry.currentBackend == null) {
            BackendRegistry.selectActiveBackend(context)
        }

        val now = System.currentTimeMillis()
        val hasActiveSession = mobileShopSession.isLoggedIn
        var changed = false

        val anonymousTickets = ArrayList<AnonymousTicketsDto>()
        val ticketMetadata = ticketMetaRepository.exportTickets()
        // Only anonymous tickets are sent, as purchase id plus customer code, so the server can
        // match tickets that have no login.
        for (meta in ticketMetadata) {
            if (meta.isAnonymous()) {
                val customerToken = meta.getCustomerCode()
                anonymousTickets.add(AnonymousTicketsDto(meta.getPurchaseId(), customerToken))
            }
        }

        // With no login and no anonymous tickets there is nothing to ask for, so the method
        // returns false without any network call.
        if (hasActiveSession || !anonymousTickets.isEmpty()) {
            val currentBackend = BackendRegistry.getCurrentBackend()
            val syncResult = if (!currentBackend.hasTicketSync2()) {
                syncRequestHandler.refreshItems(SyncRequestDto(anonymousTickets), !hasActiveSession)
            } else {
                syncRequestHandler.loadItems(SyncRequestDto(anonymousTickets), !hasActiveSession)
            }
            // Only a ResponseResult is handled. Any other EndpointResult subtype throws here and
            // doWork turns it into a failure.
            val syncResponse = (syncResult as EndpointResult.ResponseResult<SyncResponse>).result

            // When the worker was stopped after the request, only the sync time is stored and no
            // local data is replaced, so changed stays false.
            if (isStopped) {
                PreferencesHelper.putLong3(context, PreferenceKey.LAST_TICKET_SYNC, SystemClock.elapsedRealtime())
            } else {
                // download credits
                creditRepository.clear()
                syncResponse.credits?.let { credits ->
                    creditRepository.insertAll(CreditMapper.toEntities(credits))
                }

                // download trips
                tripRepository.clear()
                // Trip times come without a zone and are read in the backend's time zone. For
                // example, 08:00 on a Europe/Berlin backend becomes 07:00 UTC in winter.
                val backendZoneId = currentBackend.timeZone.toZoneId()
                val tripList = syncResponse.trips?.map { trip ->
                    TicketTrip(
                        0L,
                        trip.name,
                        trip.description,
                        trip.validFrom?.let { Date.from(it.atZone(backendZoneId).toInstant()) },
                        trip.validTo?.let { Date.from(it.atZone(backendZoneId).toInstant()) },
                        trip.validityText,
                        trip.tickets
                    )
                } ?: emptyList()

                tripRepository.insertAll(tripList)

                // Purchase ids are read again here, after the request, and both the removal and
                // the download steps below compare against this same list.
                val localTicketsMetadata: List<String> = ticketMetaRepository.exportTickets()
                    .map { it.getPurchaseId() }
                val tickets = syncResponse.tickets

                // remove local tickets that are no longer part of the sync response
                val removedTicketsCount = if (tickets != null) countNewTickets(tickets, localTicketsMetadata) else 0

                val ticketColorsResourceEntry: Resource2? = syncResponse.ticketTemplateColors?.let {
                    Resource2(it.size, it.identifier, it.hash, it.mimeType, it.url, it.resourceHash)
                }
                verifyTicketTemplateColorsResource(ticketColorsResourceEntry)
                val newTicketsCount = if (tickets != null) prepareMetadataDownload(tickets, localTicketsMetadata) else 0

                // A non-empty credit list alone is enough to report a change, even when no ticket
                // was added or removed.
                changed = removedTicketsCount > 0 || newTicketsCount > 0 || !syncResponse.credits.isNullOrEmpty()

                checkTicketSecurityProvider()
                PreferencesHelper.putLong3(context, PreferenceKey.LAST_TICKET_SYNC, SystemClock.elapsedRealtime())
            }

            // dismiss notifications
            if (currentBackend.hasTicketNotifications()) {
                NotificationManagerCompat.from(context).cancelAll()
            }

            return changed
        }
        return false
    }

    /**
     * Each missing precondition ends the method quietly: no Motics support, no manager, no device
     * id or no stored expiry.
     */
    suspend fun checkTicketSecurityProvider() {
        val currentBackend = BackendRegistry.getCurrentBackend()
        if (!currentBackend.hasSecureTicketingMotics()) {
            return
        }
        val info = BackendRegistry.getCurrentBackend().getMoticsManager(applicationContext) ?: return

        val deviceIdentifier = info.deviceId
        if (deviceIdentifier == null) {
            return
        }
        val expiry = ticketMetaRepository.getExpiry(deviceIdentifier)

        if (expiry == null) {
            return
        }

        val securityProviderExpiryDate = Date(expiry)

        // The check starts only while the stored expiry still lies ahead of network time and the
        // manager is not ready yet.
        if (securityProviderExpiryDate.after(mNetworkTimeUtils.now()) && !info.isReady()) {
            info.startCheck(applicationContext, securityProviderExpiryDate)
        }
    }

    /**
     * The result is the set of local ids not in the server list. For local [A,B,C] and server
     * [B,C,D], A is removed from the metadata repository and the value returned by countByIds for
     * [A] is the count.
     */
    suspend fun countNewTickets(list: List<String>, tickets: List<String>): Int {
        val newTickets = ArrayList(tickets)
        newTickets.removeAll(list)

        if (newTickets.isEmpty()) {
            return 0
        }
        ticketMetaRepository.removeTickets(newTickets)
        return ticketRepository.countByIds(newTickets)
    }

    /**
     * The result is the set of server ids not yet stored locally. It reports progress 3 with their
     * count, fetches them in batches and then reports 6.
     */
    suspend fun prepareMetadataDownload(
        list: List<String>,
        localTicketsMetadata: List<String>
    ): Int {
        val newTickets = ArrayList<String>(list)
        newTickets.removeAll(localTicketsMetadata)

        if (newTickets.isEmpty()) {
            return 0
        }
        setProgress(workDataOf("WorkerProgress" to 3, "TicketSyncWorkermeta_count" to newTickets.size))

        // download metadata for new tickets in batches of 10
        val meta = ArrayList<List<String>>()
        var start = 0
        // Splits the list into slices of ten. For 23 new ids the batches are 0–9, 10–19 and 20–22.
        // The sub-lists are views over newTickets, which is not changed afterwards.
        while (start < newTickets.size) {
            val end = start + 10
            meta.add(newTickets.subList(start, minOf(end, newTickets.size)))
            start = end
        }
        // Batches run one after another. downloadMetadata catches its own request failures, so one
        // failing batch does not stop the rest.
        for (idSubSet in meta) {
            downloadMetadata(idSubSet)
        }
        setProgress(workDataOf("WorkerProgress" to 6))
        return newTickets.size
    }

    suspend fun downloadMetadata(ids: List<String>) {
        // setup how we can download a ticket based on what we sync'd
        val plainIds = ids.map {
            TicketIdDto.PlainId(it)
        }

        val syncTickets = TicketRequestDto(plainIds, false, BackendRegistry.getCurrentBackend().hasSecureTicketingMotics(), false)

        // Progress 4 means the batch was stored and 5 means a handled error. An exception that is
        // not caught here still posts 4 from finally before it propagates to doWork.
        var progress = 4
        var status: HttpResponseStatus? = null
        try {
            val storageHelper = ticketStorageHelper
            val idsToDtoEntry = ticketRequestHandler.getTickets(syncTickets, mobileShopSession.isLoggedIn)

            val idsToEntry = (idsToDtoEntry as EndpointResult.ResponseResult<TicketResponseDto>).result.tickets
                .mapValues { entry -> TicketEntry.fromDto(entry.value, mNetworkTimeUtils.currentInstant()) }

            storageHelper.storeTickets(idsToEntry)
        } catch (e: HttpResponseStatusException) {
            progress = 5
            status = e.response.status
        } catch (e: UnsupportedEncodingException) {
            progress = 5
            status = HttpResponseStatus(-1).apply { setException(e) }
        } catch (e: InvalidSignatureException) {
            progress = 5
            status = HttpResponseStatus(-1).apply { setException(e) }
        } catch (e: IOException) {
            progress = 5
            status = HttpResponseStatus(-1).apply { setException(e) }
        } catch (e: AuthRequiredException) {
            progress = 5
            status = HttpResponseStatus(-1).apply { setException(e) }
        } finally {
            var progressData = workDataOf(
                "WorkerProgress" to progress,
                "TicketSyncWorkermeta_ticket_list" to ids.toTypedArray()
            )
            status?.let {
                // Data cannot be changed after it is built, so the existing pairs are copied into
                // a new Data together with the status string.
                progressData = workDataOf(
                    *progressData.keyValueMap.toList().toTypedArray(),
                    "http_response_status" to HttpResponseStatus.toLogString(it)
                )
            }
            setProgress(progressData)
        }
    }

    /**
     * Keeps the local colour file in line with the server entry. A null entry deletes the file,
     * and an existing file is downloaded again only when its hash does not match.
     */
    suspend fun verifyTicketTemplateColorsResource(resourceEntry: Resource2?) {
        val context = applicationContext
        val file: File = FileUtils.getTicketTemplateColorsFile(context)

        if (resourceEntry == null) {
            if (file.exists()) {
                file.delete()
            }
            return
        }

        if (file.exists()) {
            // The hash algorithm is chosen from the form of the expected hash. A null checksum
            // counts as a mismatch.
            val textHasher = FileUtils.hashAlgorithmOf(resourceEntry.hash)
            val fileHashChecksum = FileUtils.getHash(file, textHasher)
            if (fileHashChecksum == null || !fileHashChecksum.contains(resourceEntry.hash)) {
                try {
                    resourceDownloadUseCase.downloadFile(resourceEntry, file)
                } catch (e: Exception) {
                    Logger2.error("TicketSyncWorker", e)
                }
            }
            return
        }

        try {
            resourceDownloadUseCase.downloadFile(resourceEntry, file)
        } catch (e: Exception) {
            Logger2.error("TicketSyncWorker", e)
        }
    }

    companion object {
        /**
         * Blocks the calling thread on the WorkManager future. It looks at the same unique name
         * that scheduleWork enqueues under.
         */
        fun isSyncRunning(context: Context): Boolean {
            val status = WorkManager.getInstance(context).getWorkInfosForUniqueWork(
                    TicketSyncWorker::class.java.name
            ).get()

            return status.any { it.state == WorkInfo.State.RUNNING }
        }

        fun cancelSync(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(TicketSyncWorker::class.java.name)
        }

        fun isRunning(context: Context): Boolean = isSyncRunning(context)

        fun cancel(context: Context) = cancelSync(context)

        /**
         * Returns null when the sync is skipped because the last one lies less than 15 minutes
         * back (unless [forceSync]); a pending or running sync stays (KEEP).
         */
        fun scheduleWork(context: Context, forceSync: Boolean): OneTimeWorkRequest? {
            // elapsedRealtime restarts at boot, so a stored time greater than now, or a stored -1,
            // lets the sync run. For example, a last sync at 1,000,000 ms with now at 1,500,000 ms
            // is only 500,000 ms apart, which is within 900,000, so the sync is skipped.
            if (!forceSync) {
                val currentTime = SystemClock.elapsedRealtime()
                val lastSync = PreferencesHelper.getLong(context, PreferenceKey.LAST_TICKET_SYNC, -1L)
                if (lastSync <= currentTime && lastSync >= 0L && currentTime <= lastSync + 900000L) {
                    return null
                }
            }
            // The tag makes it possible to query by tag as well as by the unique name. Because of
            // KEEP, the returned request may never run when a sync is already queued.
            val syncWork = OneTimeWorkRequest.Builder(TicketSyncWorker::class.java)
                .addTag("TicketSyncWorker")
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(TicketSyncWorker::class.java.name, ExistingWorkPolicy.KEEP, syncWork)
            return syncWork
        }
    }
}
