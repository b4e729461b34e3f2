/*
 * Keeps the dashboard's views in step with its view model while the fragment's view is at least
 * started. invoke hands the work to repeatOnLifecycle on the view lifecycle owner. That launches
 * the block on every start, cancels it on stop, and suspends invoke until the view lifecycle is
 * destroyed. Inside the block, ten child coroutines each collect one flow, or a combination of
 * two. Because each flow has its own coroutine, a flow that is slow or never emits does not hold
 * up the others. Every collector only writes view properties or adapter data.
 */
package eos

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DashboardStateCoroutine(private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // View model and binding are fetched again on each start, so a restart binds whatever
            // the fragment returns at that time.
            val viewModel = fragment.getViewModel()
            val binding = fragment.getBinding()
            launch {
                viewModel.title.collect { title -> fragment.requireActivity().setTitle(title) }
            }
            launch {
                // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
                viewModel.isBottomPanelVisible.collect { visible ->
                    binding.dashboardBottomPanel.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.buttonState.collect { buttonState ->
                    binding.dashboardButton.let {
                        // isClickable follows isLoading, independently of isEnabled. For example,
                        // isEnabled true with isLoading true leaves the button looking enabled
                        // while ignoring taps.
                        it.visibility = if (buttonState.isVisible) View.VISIBLE else View.GONE
                        it.text = buttonState.text.getDisplayText(fragment.requireContext())
                        it.isEnabled = buttonState.isEnabled
                        it.isLoading = buttonState.isLoading
                        it.isClickable = !buttonState.isLoading
                    }
                }
            }
            launch {
                // Only the slider's type depends on the running state here; whether it is enabled
                // is set by the combined collector below, which also reads sliderState.
                viewModel.sliderState.collect { sliderState ->
                    binding.dashboardSlider.sliderType = if (sliderState.state.isRunning()) {
                        EosUiSlider.SliderType.SLIDER_REVERSE
                    } else {
                        EosUiSlider.SliderType.SLIDER
                    }
                }
            }
            // combine emits only after both flows have emitted once, then on each change of
            // either. So a running state with swipeState not Enabled still yields true.
            launch {
                // the slide to check in as swipeState allows it; checked in, the reverse slide checks out
                combine(viewModel.swipeState, viewModel.sliderState) { swipeState, sliderState ->
                    swipeState == SwipeState.Enabled || sliderState.state.isRunning()
                }.collect { enabled -> binding.dashboardSlider.isEnabled = enabled }
            }
            launch {
                viewModel.stationInformation.collect { information ->
                    binding.dashboardStartStopContainer.setLeftText(information.name)
                }
            }
            launch {
                viewModel.journeyOptionsSummary.collect { summary ->
                    binding.dashboardJourneyOptions.setSubtitleText(summary.text)
                }
            }
            launch {
                // A null remaining hides the countdown and clears its text; otherwise
                // remaining.toString() is formatted into the hint string.
                viewModel.checkInTimer.collect { remaining ->
                    val countdown = binding.dashboardCheckOutCountdown
                    countdown.visibility = if (remaining != null) View.VISIBLE else View.GONE
                    countdown.text = if (remaining != null) fragment.getString(R.string.eos_cibo__dashboard_checkout_hint, remaining.toString()) else null
                }
            }
            launch {
                // submitList diffs the new list against the current one with MessageBoxAdapter's
                // Diff, so unchanged boxes are not rebound.
                viewModel.messageBoxes.collect { boxes -> fragment.messageBoxAdapter.submitList(boxes) }
            }
            launch {
                // the check-in ticket (or none) in the ticket row
                viewModel.tickets.collect { tickets ->
                    binding.dashboardTicketRecycler.visibility = if (tickets.isEmpty()) View.GONE else View.VISIBLE
                    // The ticket adapter gets the whole list and a full notifyDataSetChanged, so
                    // every ticket row is rebound on each emission, even an unchanged one.
                    fragment.ticketAdapter.tickets = tickets
                    fragment.ticketAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
