package app.core

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CountWindowFlow<T>(
    private val source: Flow<T>,
    private val windowMillis: Long
) {

    suspend operator fun invoke(collector: ProducerScope<Long>) {
        // A new counter is made on each invoke, so every collection starts counting from zero.
        val counter = AtomicLong(0L)
        source.collect(CountWindowEmitter(counter, collector, windowMillis))
    }

    class CountWindowEmitter<T>(
        private val counter: AtomicLong,
        private val collector: ProducerScope<Long>,
        private val windowMillis: Long
    ) : FlowCollector<T> {

        /**
         * getAndIncrement returns the count before this event, so the later difference includes
         * this event itself.
         */
        override suspend fun emit(value: T) {
            // Store the current count when the event starts
            val startCount = counter.getAndIncrement()

            // Launch a new coroutine that will send the count difference after the given time window
            collector.launch {
                // Launching in the producer scope lets windows overlap without holding up
                // collection of the next event.
                CountWindowDelayJob(counter, collector, windowMillis, startCount)()
            }
        }

        class CountWindowDelayJob(private val counter: AtomicLong,
            private val collector: ProducerScope<Long>,
            private val windowMillis: Long,
            private val start: Long
        ) {
            suspend operator fun invoke() {
                // Wait for the specified time window
                delay(windowMillis)

                // Calculate the difference between the current count and the count at the start of the window
                val currentCount = counter.get()
                // For example, with events at 0, 100 and 200 ms and a 500 ms window, the first
                // window starts at count 0 and sends 3.
                val difference = currentCount - start

                // Emit the count difference after the time window
                collector.send(difference)
            }
        }
    }
}
