package app.core

import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlinx.coroutines.flow.first

/**
 * The callback runs once, even on cancellation; other exceptions skip it.
 */
internal suspend fun isCheckedIn(callback: Consumer<Boolean>) {
    var checked = false
    try {
        checked = SdkHolder.getSdk().serviceFacade.getState().first().isRunning()
    } catch (e: CancellationException) {
        // a cancelled query is reported as not checked in
    }
    callback.accept(checked)
}
