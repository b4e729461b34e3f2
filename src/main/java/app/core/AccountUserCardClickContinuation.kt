/*
 * Picks where a tap on the account user card leads, based on the current authentication state, and
 * emits that destination as a one-shot event.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.first

internal class AccountUserCardClickContinuation(
    private val viewModel: AccountViewModel2
) {
    suspend fun run() {
        // first() takes only the current value, so the choice reflects the state at tap time.
        val isAuth = viewModel.isAuthenticated.first()
        val nextDestinationId = if (isAuth) {
            R.id.eos_mob_customer__nav_action_fragment_account_to_fragment_profile
        } else {
            viewModel.customerUiExternalNavIds.get()
        }
        viewModel.eventChannel.emit(ConsumableEvent(nextDestinationId))
    }
}
