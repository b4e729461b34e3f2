package app.core

import kotlinx.coroutines.flow.Flow

interface GetSubscriptionsUseCase {
    /** Loads the subscriptions again. */
    fun refresh()

    fun subscriptions(): Flow<Resource<List<Subscription>>>
}
