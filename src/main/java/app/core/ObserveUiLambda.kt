/*
 * Binds a journey list fragment's view to its view model. While the view lifecycle is at least
 * STARTED, two child coroutines run: one submits each combinedFlow value to the adapter, and one
 * mirrors journeyStateFlow onto the swipe-refresh indicator.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal class ObserveUiLambda(
    private val fragment: JourneyListFragment2,
    private val continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both collectors are cancelled when the view drops below STARTED and relaunched when it
        // returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.getViewModel().combinedFlow.collect { result ->
                    (fragment.journeyAdapter.value as JourneyListAdapter).submitList(result)
                }
            }
            // This needs its own launch because collect never returns, so running it after the
            // first collector would block it.
            launch {
                fragment.getViewModel().journeyStateFlow.collect { isRefreshing ->
                    (fragment.binding.getValue(fragment, JourneyListFragment2.delegatedProperties[0]) as RecyclerRefreshBinding).swipeRefresh.isRefreshing = isRefreshing
                }
            }
        }
    }
}
