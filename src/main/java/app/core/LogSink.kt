package app.core

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Queues a log message for the monitoring backend: it is stored in the log_message table, from
 * where LogWorker sends it.
 */
class LogSink(context: Context) {

    @Inject
    lateinit var logMessageRepository: SessionDataSource

    init {
        ServiceLocator.get(context).inject(this)
    }

    /**
     * Fire-and-forget: the save runs on the io dispatcher; the caller does not wait for it.
     */
    fun report(logMessage: LogMessage) {
        CoroutineScope(Dispatchers.IO).launch {
            logMessageRepository.saveLogMessage(logMessage)
        }
    }
}
