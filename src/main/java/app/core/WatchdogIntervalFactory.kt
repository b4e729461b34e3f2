/*
 * Dagger factory returning a fixed one-minute Duration through a single shared instance from
 * getInstance.
 */
package app.core

import dagger.internal.Factory
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class WatchdogIntervalFactory : Factory<Duration> {
    override fun get(): Duration = 1.minutes

    companion object {
        private val INSTANCE = WatchdogIntervalFactory()

        @JvmStatic
        fun getInstance(): WatchdogIntervalFactory = INSTANCE
    }
}
