package app.core

import kotlinx.coroutines.flow.Flow

/** The journey options chosen for a dashboard mode, by field id. */
interface JourneyOptionsUseCase {
    fun observe(mode: String): Flow<Map<String, OptionValue>>
}
