package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveUiLambda(
    private val fragment: JourneyListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs only while the view is at least STARTED. It stops on stop and restarts
        // on start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow gets its own coroutine because a collect never returns, so a second
            // collect would never start.
            launch {
                fragment.viewModel.combinedFlow.collect { result ->
                    fragment.journeyAdapter.value.submit(result)
                }
            }
            launch {
                fragment.viewModel.journeyStateFlow.collect { isRefreshing ->
                    fragment.binding.swipeRefresh.isRefreshing = isRefreshing
                }
            }
        }
    }
}
