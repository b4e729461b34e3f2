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
import androidx.lifecycle.BlockRunner

/*  LiveData --> Flow */
internal fun <T> LiveData<T>.asFlow(): Flow<T> = channelFlow {
    // trySend does not suspend, as the observer callback cannot. conflate below keeps only the
    // newest value for a slow collector.
    val observer = Observer<T> { t ->
        trySend(t)
    }

    // observeForever must be called on the main thread.
    withContext(Dispatchers.Main.immediate) {
        observeForever(observer)
    }

    awaitClose {
        // The awaitClose block cannot suspend and may run off the main thread, so removal is
        // launched on main.
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            removeObserver(observer)
        }
    }
}.conflate()

/** Flow --> LiveData */
internal fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = EmptyCoroutineContext, timeoutInMs: Long = 5000
): androidx.lifecycle.c<T> {
    val liveDataSource = LiveDataCollector(this, null)
    val scope = CoroutineScope(
        Dispatchers.Main.immediate + context + NoRetryPolicy(context[Job])
    )
    val liveData = androidx.lifecycle.c<T>()
    liveData.m = BlockRunner(
        liveData,
        liveDataSource,
        timeoutInMs,
        scope,
        BlockRunnerCompletion(liveData)
    )

    /* A StateFlow already holds a value, so it is handed to the live data right away. */
    if (this is StateFlow<T>) {
        // Main thread handling is necessary for live data
        if (MainThreadRunner.getInstance().handlerHolder.isMainThread) {
            // setValue is allowed only on the main thread. postValue delivers the value later from
            // other threads.
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
    return liveData
}
