package app.core

import kotlinx.coroutines.flow.Flow

/**
 * A source of detected user activities (still, walking, in vehicle ...).
 */
interface ActivitySource {
    fun getActivityFlow(): Flow<ActivityEvent>
}
