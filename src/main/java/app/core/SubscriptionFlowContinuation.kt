/*
 * Loads subscriptions from the request handler and maps each one, in order, to a Subscription with
 * SubscriptionToModelLambda.
 */
package app.core

import java.util.ArrayList
import kotlinx.coroutines.coroutineScope

internal class SubscriptionFlowContinuation(
    private val useCase: MobileShopSubscriptionUseCases,
) : suspend (Unit) -> List<Subscription> {

    override suspend fun invoke(update: Unit): List<Subscription> {
        val response = useCase.requestHandler.getSubscriptions()
        val iterable = response.result.subscriptions
        val result = ArrayList<Subscription>(if (iterable is Collection<*>) iterable.size else 10)
        for (item in iterable) {
            // coroutineScope waits for any coroutines the mapping starts before the next item is
            // handled.
            val model = coroutineScope { SubscriptionToModelLambda(item, useCase)(this) }
            result.add(model)
        }
        return result
    }

}
