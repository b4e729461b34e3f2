/*
 * Hands logout cleanup to a LogoutTask built from the context, callback and storage repository.
 */
package de.rendavia.mticket.session

import android.content.Context
import android.os.AsyncTask

import de.rendavia.mticket.LogoutCallback
import de.rendavia.mticket.peer.storage.StorageRepository

class LogoutCleanUpUseCaseImpl(
    private val context: Context,
    private val storageRepository: StorageRepository
) : LogoutCleanUpUseCase {

    override fun logout(callback: LogoutCallback) {
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in a serial queue.
        LogoutTask(context, callback, storageRepository).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
