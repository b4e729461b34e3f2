package app.core

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Passes navigation requests, with the activity they start from, to the host collecting [navigationEvents]. */
object NavigationFlowController {
    private val events = MutableSharedFlow<kotlin.Pair<NavigationEvent, Activity?>>()
    val navigationEvents: SharedFlow<kotlin.Pair<NavigationEvent, Activity?>> = events

    suspend fun navigate(event: NavigationEvent, activity: Activity?) {
        events.emit(event to activity)
    }
}
