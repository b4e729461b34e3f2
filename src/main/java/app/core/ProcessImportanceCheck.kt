package app.core

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProcessImportanceCheck(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Whether this process runs with at least foreground-service importance; null when the
     * process is not among the running app processes.
     */
    val importance: Flow<Boolean?> = flow {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        val process = activityManager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
        emit(process?.let { it.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE })
    }.flowOn(dispatcher)
}
