/*
 * Relays a station flow into a producer channel while a replaceable timer job guards it. The first
 * timer starts before collection begins. Each nonempty list cancels the current timer and launches
 * a new job that runs timeoutLambda with emptyTimeoutMillis, while empty lists leave the current
 * timer running. Every list, empty or not, is sent on.
 */
package app.core

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Forwards the station lists and closes the channel if no nonempty list arrives within timeMillis.
internal suspend fun ProducerScope<Collection<Any>>.stationsTimeout(
  stations: Flow<Collection<Any>>, timeMillis: Long, emptyTimeoutMillis: Long
) {
  val timeoutJob =
      ObjectRef<Job>().also {
        it.element = launch {
          delay(timeMillis)
          close(CancellationException("flow timed out before nonempty list"))
        }
      }
  try {
    stations.collect(
        object : FlowCollector<Collection<Any>> {
          override suspend fun emit(value: Collection<Any>) {
            if (value.isNotEmpty()) {
              timeoutJob.element.cancel(null)
              timeoutJob.element = launch { timeoutLambda(emptyTimeoutMillis, this@stationsTimeout) }
            }
            send(value)
          }
        }
    )
  } finally {
    // This runs whether collection finishes or throws, so no timer job outlives the collection.
    timeoutJob.element.cancel(null)
  }
  close(null)
}
