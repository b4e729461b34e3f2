/*
 * Uploads stored log entries for the current user in batches and deletes each batch after sending
 * it. start launches a repeating job that uploads once a minute. It also subscribes to the log
 * entry bus, and each event relaunches that job if it has stopped. flush runs one upload pass on
 * the I/O context. A mutex makes passes run one at a time. A pass that finds nothing to send, or
 * no connection, cancels the repeating job.
 */
package app.core

import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LogUploadServiceImpl(
    private val coroutineScope: CoroutineScope,
    private val loggingApi: CachedProvider<SensorLogApi>,
    private val authService: DataSource5,
    private val loggingRepository: LoggingRepository,
    private val environmentService: LabelProvider2,
    private val logEntryEventBus: ValueSink<LogEntry>,
    private val ioContext: CoroutineContext,
    private val config: AppConfig,
    private val uploadInhibitor: UploadInhibitor,
    private val eventLogger: EventLogger,
) : LogUploadService {

    private companion object {
        private val TAG: String = LogUploadServiceImpl::class.java.simpleName
        private val UPLOAD_INTERVAL = 60.seconds
    }

    private var uploadJob: Job? = null

    private var startJob: Job? = null

    /**
     * Fetches up to batchSize entries after logUploader.since until a batch comes back short. For
     * example, a size of 50 with 120 entries reads 50, 50 and 20, then stops. Any exception ends
     * the whole run after a warning.
     */
    private suspend fun uploadLogsInBatches(batchSize: Int, logUploader: LogUploader) {
        if (batchSize == 0) return
        try {
            val currentUserId: String = authService.id
            val label = environmentService.detail
            while (true) {
                val entries = loggingRepository.fetchLogEntries(
                    batchSize,
                    currentUserId, logUploader.since
                )

                if (entries.isNotEmpty()) {
                    val logEntriesDto = LogEntriesDto.Companion.fromLogs(entries, label)
                    loggingApi.get().a(logEntriesDto)
                    Timber.tag(TAG)
                    Timber.i("Uploaded %s log entries.", entries.size)

                    // Deletion happens only after the API call returns, so a failed send leaves
                    // its entries for a later pass.
                    loggingRepository.deleteLogEntries(entries)
                    Timber.tag(TAG)
                    Timber.d("Log Entries deleted: %s", entries.size)
                }

                if (entries.size != batchSize) {
                    break
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.w("Log upload failed: %s", e.message)
        }
    }

    private val mutex = Mutex()

    private suspend fun uploadPendingLogs() {
        // The lock keeps flush and the scheduled loop from fetching and sending the same entries
        // at once.
        mutex.withLock {
            val count = loggingRepository.countLogEntries(authService.id)

            if (count == 0L || !authService.isConnected) {
                Timber.tag(TAG)
                Timber.d("Nothing to upload or not authenticated. Stopping LogUploadService.")
                // The job stays cancelled until the next bus event calls scheduleUploads.
                uploadJob?.cancel()
                return
            }
            val timestamp = uploadInhibitor.resolveState()
            eventLogger.logWithholding("critical Log", timestamp)
            val uploadBatchSize = config[AppConfig3.uploadBatchSize]
            uploadLogsInBatches(uploadBatchSize, timestamp)
        }
    }

    override suspend fun flush() {
        withContext(ioContext) {
            uploadPendingLogs()
        }
    }

    @Synchronized
    private fun scheduleUploads() {
        // A job that is still active is kept, so repeated calls never start a second loop.
        if (uploadJob == null || !uploadJob!!.isActive) {
            uploadJob = coroutineScope.launch(ioContext) {
                // Uploads begin one minute after scheduling. Events arriving in that minute find
                // the job active and change nothing.
                delay(UPLOAD_INTERVAL)

                while (true) {
                    uploadPendingLogs()
                    delay(UPLOAD_INTERVAL)
                }
            }
        }
    }

    @Synchronized
    override fun start() {
        scheduleUploads()

        if (startJob == null || !startJob!!.isActive) {
            startJob = coroutineScope.launch(ioContext) {
                // Each new log entry event restarts the loop if an empty or unauthenticated pass
                // cancelled it.
                logEntryEventBus.createSubscription().collect { scheduleUploads() }
            }
        }
    }
}
