/*
 * Mirrors view-model billing state into the fragment's UI: list emissions go to the adapter, and
 * the status value turns the refresh spinner on or off.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class BillingListObserveUiCollector(private val fragment: BillingListFragment) {

  suspend fun observe() {
    // Both collectors are cancelled when the view drops below STARTED and relaunched when it
    // returns, so this call suspends until the view lifecycle is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      launch {
        fragment.viewModel.billingList.collect {
          fragment.adapter.setItems(it)
        }
      }
      launch {
        fragment.viewModel.billingStatus.collect {
          fragment.binding.swipeRefreshLayout.isRefreshing = it
        }
      }
    }
  }
}
