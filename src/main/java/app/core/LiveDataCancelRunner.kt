package app.core

import app.core.LiveDataBlockRunner
import kotlinx.coroutines.delay

suspend fun cancelIfInactive(runner: LiveDataBlockRunner<*>) {
        // Gives observers the whole timeout to come back before the job is stopped.
        delay(runner.timeoutInMs)
        // Check once more for observers after the timeout before cancelling
        if (runner.liveData.activeCount <= 0) {
            runner.runningJob?.cancel()
            // Dropping the reference means a later cancel finds nothing left to stop.
            runner.runningJob = null
        }
    }
