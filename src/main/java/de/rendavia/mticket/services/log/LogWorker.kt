/*
 * Uploads stored log messages from a periodic WorkManager job. doWork prepares the library and
 * injects the repository and request handler, then splits the stored messages into chunks and
 * sends each one through sendMessagesInBulk, which falls back to sendMessagesIndividually when a
 * chunk is rejected. Messages are deleted from the repository only when the server's answer allows
 * it, so the ones kept are tried again on the next periodic run set up by schedule.
 */
package de.rendavia.mticket.services.log

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.EndpointResult
import app.core.LibraryInternal
import app.core.LogMessage
import app.core.LogMessageDto
import app.core.LogMessageParam
import app.core.LogMessageRepository
import app.core.LogRequestDto
import app.core.LogRequestHandler
import app.core.Logger2
import app.core.NetworkUtils
import app.core.ServiceLocator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Sends the queued log messages to the monitoring backend while the device is online.
 *
 * The messages are first sent in chunks of 10. If a chunk is not accepted, its messages
 * are sent one by one. The worker is scheduled periodically via [schedule].
 */
internal class LogWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var logMessageRepository: LogMessageRepository

    @Inject
    lateinit var logRequestHandler: LogRequestHandler

    override suspend fun doWork(): Result {
        val applicationContext = applicationContext

        LibraryInternal.initialize(applicationContext)

        // Fills the two lateinit fields; reading either of them before this call would throw.
        ServiceLocator.get(applicationContext).inject(this)

        val isOnline = NetworkUtils.isOnline(applicationContext)

        // An offline run reports failure before touching the repository.
        if (!isOnline) {
            return Result.failure()
        }

        val logMessages = logMessageRepository.loadLogMessages()
        // For example, 23 stored messages give chunks of 10, 10 and 3, and each chunk is sent as
        // one request.
        val chunks = logMessages.chunked(10)
        var everythingFine = true

        // With nothing stored, the worker succeeds without sending any request.
        if (chunks.isEmpty()) return Result.success()

        // Every chunk is attempted even after an earlier one fails, and any failed chunk turns the
        // overall result into failure.
        chunks.forEach {
            val workerResult = sendMessagesInBulk(it)
            if (workerResult == Result.failure()) {
                everythingFine = false
            }
        }

        return if (everythingFine) Result.success() else Result.failure()
    }

    /**
     * Copies each message's code, text and parameter key/value pairs into the request DTO, keeping
     * the input order.
     */
    private fun buildRequest(logMessages: List<LogMessage>): LogRequestDto {
        return LogRequestDto(
            ArrayList(logMessages.map { logMessage ->
                LogMessageDto(
                    logMessage.messageCode,
                    logMessage.message,
                    ArrayList(logMessage.params.map {
                        LogMessageParam(
                            it.key,
                            it.value
                        )
                    })
                )
            })
        )
    }

    private suspend fun deleteLogMessages(logMessages: List<LogMessage>) {
        logMessages.forEach {
            logMessageRepository.deleteLogMessage(it.message, it.messageCode)
        }
    }

    /**
     * A 200 deletes the whole chunk and a 503 keeps it and reports failure. Any other status, or a
     * thrown exception (including a response that is not an EmptyResponse), hands the chunk to
     * per-message sending.
     */
    private suspend fun sendMessagesInBulk(logMessages: List<LogMessage>): Result {
        return try {
            val result = logRequestHandler.sendMessage(buildRequest(logMessages))
            val statusCode = (result as EndpointResult.EmptyResponse).statusCode
            when (statusCode) {
                200 -> {
                    deleteLogMessages(logMessages)
                    Result.success()
                }
                503 -> Result.failure()
                else -> {
                    sendMessagesIndividually(logMessages)
                }
            }
        } catch (e: Throwable) {
            Logger2.error("LogWorker", e)
            sendMessagesIndividually(logMessages)
        }
    }

    /**
     * Only a thrown exception marks the result as failure, and a message whose request throws is
     * still deleted, so it is not retried.
     */
    private suspend fun sendMessagesIndividually(logMessages: List<LogMessage>): Result {
        var everythingFine = true
        logMessages.forEach {
            try {
                val result = logRequestHandler.sendMessage(buildRequest(listOf(it)))
                val statusCode = (result as EndpointResult.EmptyResponse).statusCode
                // server errors keep the message for a later run
                if (statusCode !in 500..599) {
                    logMessageRepository.deleteLogMessage(it.message, it.messageCode)
                }
            } catch (e: Throwable) {
                logMessageRepository.deleteLogMessage(it.message, it.messageCode)
                everythingFine = false
            }
        }
        return if (everythingFine) Result.success() else Result.failure()
    }

    companion object {

        /**
         * Schedules a new log worker in the work manager.
         *
         * @param applicationContext The application context for work manager
         * @param initialDelaySeconds The delay in seconds before the first run
         */
        fun schedule(applicationContext: Context, initialDelaySeconds: Long) {
            // Repeats every 2 hours after the given initial delay.
            val periodicWorkRequest = PeriodicWorkRequest.Builder(
                LogWorker::class.java,
                2,
                TimeUnit.HOURS
            ).setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS).build()

            val workManager = WorkManager.getInstance(applicationContext)

            // The class name serves as the unique work name, and with REPLACE each call replaces
            // any earlier scheduled log worker instead of adding a second one.
            workManager.enqueueUniquePeriodicWork(
                LogWorker::class.java.name,
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicWorkRequest
            )
        }
    }
}
