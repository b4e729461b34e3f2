/*
 * Adapts MobileShopSubscriptionUseCases to GetSubscriptionsUseCase: refresh pushes Unit into the
 * shared updates flow, and subscriptions turns each state into a Resource.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NewSubscriptionUseCaseImpl(
    private val useCases: MobileShopSubscriptionUseCases,
) : GetSubscriptionsUseCase {

    override fun refresh() {
        useCases.updates.tryEmit(Unit)
    }

    /**
     * Data becomes Success, any FailureState becomes Error with no data, and every other state
     * becomes Loading with no data.
     */
    override fun subscriptions(): Flow<Resource<List<Subscription>>> =
        useCases.subscriptionFlow.map { state ->
            when (state) {
                is ResultState.Data -> Resource.Success(state.value)
                is FailureState -> Resource.Error(null, state.exception)
                else -> Resource.Loading(null)
            }
        }
}
