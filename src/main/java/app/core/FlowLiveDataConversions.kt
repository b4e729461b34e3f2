/*
 * Converts between LiveData and Flow in both directions. LiveData to Flow registers a forever
 * observer on the main thread, pushes each value into a channel and removes the observer when
 * collection ends; conflate keeps only the newest unread value. Flow to LiveData delegates to the
 * androidx conversion, with a 5000 ms default timeout.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.asLiveData as servedAsLiveData

/*  LiveData --> Flow */
internal fun <T> LiveData<T>.asFlow(): Flow<T> = channelFlow {
    // trySend never suspends inside the observer callback; with the conflated buffer a newer value
    // replaces one the collector has not read yet.
    val observer = Observer<T> { t ->
        trySend(t)
    }

    // observeForever requires the main thread, and the immediate dispatcher skips a redispatch
    // when already there.
    withContext(Dispatchers.Main.immediate) {
        observeForever(observer)
    }

    awaitClose {
        // The awaitClose block cannot suspend, so the observer removal is launched separately on
        // the main thread.
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            removeObserver(observer)
        }
    }
}.conflate()

/** Flow --> LiveData */
internal fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = EmptyCoroutineContext, timeoutInMs: Long = 5000
): LiveData<T> = servedAsLiveData(context, timeoutInMs)
