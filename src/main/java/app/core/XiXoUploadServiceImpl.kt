/*
 * Uploads data from a set of contributors, either periodically from a loop that start launches and
 * stop cancels, or once, forced, through flush. Each upload holds a mutex so runs never overlap,
 * runs every contributor concurrently, and logs a summary ordered by contributor type. Afterwards
 * it either passes the first failure to the sync state service and rethrows it, or tells that
 * service to start.
 */
package app.core

import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class XiXoUploadServiceImpl(
    private val contributors: Set<TicketRepository>,
    private val authService: DataSource5,
    private val environmentService: DeviceIdentityProvider,
    private val xiXoUploadScheduler: ItemSourceImpl,
    private val config: AppConfig,
    private val syncStateService: StreamSource,
    private val uploadInhibitor: UploadInhibitor,
    private val eventLogger: EventLogger,
    private val ioContext: CoroutineContext,
) : UploadService {
    /**
     * SupervisorJob keeps the scope usable if the loop coroutine fails; the loop is the only
     * coroutine launched in it.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val uploadLock = Mutex()
    private var job: Job? = null

    /**
     * Guards start against launching a second loop; the same flag is also passed to each
     * contributor's upload call.
     */
    private var started: Boolean = false

    override suspend fun flush() {
        withContext(ioContext) {
            upload(forced = true)
        }
    }

    override fun cancelIfSynced() {
        // Scheduled uploads are cancelled only when the sync state service reports a non-null
        // timeout.
        if (syncStateService.getTimeout() != null) {
            xiXoUploadScheduler.cancel()
        }
    }

    override fun cancel() {
        xiXoUploadScheduler.cancel()
    }

    override fun scheduleUpload() {
        xiXoUploadScheduler.schedule()
    }

    override fun start() {
        if (started) {
            return
        }
        started = true

        // A configured value of 60 yields a 60-second delay before each loop iteration, including
        // the first.
        val interval = config[AppConfig3.dataTransferInterval].toDuration(DurationUnit.SECONDS)

        job = scope.launch(ioContext) {
            while (true) {
                delay(interval)

                try {
                    upload(forced = false)
                } catch (e: Throwable) {
                    // Errors are ignored so the periodic upload keeps running.
                }
            }
        }
    }

    override fun stop(): Completable = rxCompletable(ioContext) {
        job?.cancel()
        job = null
        started = false
    }

    private suspend fun upload(forced: Boolean) {
        // Held until the finally block, so an early return or a thrown failure still releases it.
        uploadLock.lock()

        try {
            val userId = authService.id
            val deviceId = environmentService.getDetail()
            val uploadBatchSize = config[AppConfig3.uploadBatchSize]

            val defaultEventLogTags = setOf("GeoPosition", "ActivityDetection", "IntermediateStation", "Pedometer")
                .joinToString(",")
            val logTags = uploadInhibitor.resolveState()
            eventLogger.logWithholding(defaultEventLogTags, logTags)

            // The withholding log is written even when a batch size of zero skips the upload.
            if (uploadBatchSize == 0) {
                return
            }

            coroutineScope {
                val deferredResult = contributors.associate { uploader ->
                    uploader.type to async {
                        // runCatching keeps one contributor's failure from cancelling its siblings
                        // in this coroutineScope; if two contributors share a type, associate
                        // keeps only the last one's result.
                        runCatching {
                            uploader.upload(userId, deviceId, uploadBatchSize, logTags, started)
                        }
                    }
                }

                val all = deferredResult.mapValues { (_, result) -> result.await() }
                val summary = all.entries
                    .sortedWith { a, b -> a.key.ordinal.compareTo(b.key.ordinal) }
                    .joinToString(
                        prefix = "Uploaded data: ",
                        postfix = if (forced) " [forced]" else "",
                        truncated = "...",
                    ) { (collector, uploadResultCatching) ->
                        val uploadResult = uploadResultCatching.getOrNull() ?: UploadResult.Failed
                        "$collector=${uploadResult.describe()}"
                    }
                Timber.Forest.tag(TAG).v(summary)
                eventLogger.logUpload(summary)

                // Picks the first failure in contributor iteration order; any later failures
                // appear only as Failed in the summary.
                val caughtException = all.values
                    .firstNotNullOfOrNull { it.exceptionOrNull() }

                if (caughtException != null) {
                    Timber.Forest
                        .tag(TAG)
                        .d(caughtException, "Upload failed")

                    syncStateService.recover(caughtException)

                    // When called from the periodic loop this is swallowed; when called from flush
                    // it reaches the caller.
                    throw caughtException
                }

                syncStateService.start()
            }
        } finally {
            uploadLock.unlock()
        }
    }

    companion object {
        private val TAG = XiXoUploadServiceImpl::class.java.simpleName
    }
}
