/*
 * Exposes a stream of activity events as a Kotlin Flow.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface ActivitySource {
    fun getActivityFlow(): Flow<ActivityEvent>
}
