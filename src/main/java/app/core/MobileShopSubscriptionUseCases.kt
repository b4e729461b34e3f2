/*
 * Offers subscription use cases over a SubscriptionHandler and keeps a hot state of the user's
 * subscriptions. subscriptionFlow follows the session's authentication: signed out gives an empty
 * list, while signed in turns each signal in updates into a reload through
 * SubscriptionFlowContinuation. Cancelling turns a TICKeosException into an error result with its
 * status code.
 */
package app.core

import de.rendavia.mobileservice.core.error.TICKeosException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class MobileShopSubscriptionUseCases(
    scope: CoroutineScope,
    val requestHandler: SubscriptionHandler,
    internal val imageRequester: CoilDrawableWrapper,
    internal val paymentMethodMapper: PaymentMethodAppearanceMapper,
    internal val timeProvider: TimeProvider,
    mobileShopSession: MobileShopSession,
) : SubscriptionUseCases {

    /**
     * Emitting Unit here triggers a reload while signed in; replay = 1 hands the last signal, if
     * any, to the inner flow that starts after each sign-in.
     */
    internal val updates = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)

    override fun newSubscriptionUseCase(): NewSubscriptionUseCaseImpl {
        return NewSubscriptionUseCaseImpl(this)
    }

    private val cancelSubscriptionUseCase = object : CancelSubscriptionUseCase {
        override suspend fun cancelSubscription(subscriptionId: Long): CancelResult {
            return try {
                requestHandler.cancelSubscription(subscriptionId)
                CancelResult.Success
            } catch (exception: TICKeosException) {
                CancelResult.Error(exception.statusCode)
            }
        }
    }

    override fun getCancelSubscriptionUseCase(): CancelSubscriptionUseCase = cancelSubscriptionUseCase

    // Without an active session no subscriptions are loaded
    internal val subscriptionFlow = mobileShopSession.isAuthenticatedAsFlow.flatMapLatest { active ->
        if (!active) {
            flowOf(ResultState.Data(emptyList<Subscription>()))
        } else {
            updates.mapLatestAsResult(SubscriptionFlowContinuation(this))
        }
    }.stateIn(scope, SharingStarted.Eagerly, ResultState.initial())

}
