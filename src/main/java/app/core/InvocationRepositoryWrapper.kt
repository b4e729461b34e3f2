/*
 * Saves tracking events as invocation records asynchronously; both lateinit fields must be set
 * before insertInvocationEvent, or it throws.
 */
package app.core

import android.util.Log
import de.rendavia.mticket.utils.CoDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InvocationRepositoryWrapper {
    lateinit var invocationRepository: InvocationRepository
    lateinit var coDispatchers: CoDispatchers

    fun insertInvocationEvent(event: TrackingEvent) {
        // Each call builds a fresh main-dispatcher scope that nothing cancels; an exception is
        // stored as its stack-trace string.
        val coroutineScope = CoroutineScope(coDispatchers.main)
        coroutineScope.launch {
            invocationRepository.insert(
                InvocationRecord(event.time, event.kind, event.method, event.args, event.result, event.exception?.let { Log.getStackTraceString(it) })
            )
        }
    }
}
