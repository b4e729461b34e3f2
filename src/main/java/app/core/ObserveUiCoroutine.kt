/*
 * Binds a journey detail fragment's view to its view model while the view is at least started. A
 * feedback URL flow drives one optional row in two adapters, a journey item flow fills the
 * intermediate stops list, and a state flow yields one-shot share events that open a custom tab or
 * a share chooser. Starting the returned job from the fragment begins all three collectors.
 */
package app.core

import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import de.rendavia.mobility.core.ui.SafeNavigationHelper
import kotlinx.coroutines.Job

/**
 * The four lazy values are cast to concrete types up front, so a mismatched type throws before any
 * collection starts.
 */
private suspend fun JourneyDetailFragment.observeUi() {
        val emptyAdapter = placeholderAdapter.value as JourneyDetailAdapter
        val actionsAdapter = this.actionsAdapter.value as JourneyDetailAdapter
        val intermediateStopsAdapter = this.intermediateStopsAdapter.value as BeadChainAdapter
        val safeNavigationHelper = navigationHelper.value as SafeNavigationHelper
        // The block runs each time the view reaches STARTED, and its collectors are cancelled
        // whenever the view drops below it.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                getViewModel().feedbackUrlFlow.collect {
                    // The checks read the old info, so a null to URL change inserts row 0, a URL
                    // to null change removes it, and anything else redraws it.
                    if (emptyAdapter.info == null && it != null)
                        emptyAdapter.notifyItemRangeInserted(
                            0,
                            1
                        )
                    else if (emptyAdapter.info != null && it == null)
                        emptyAdapter.notifyItemRangeRemoved(
                            0,
                            1
                        )
                    else
                        emptyAdapter.notifyItemRangeChanged(
                            0,
                            1,
                            null
                        )
                    // Replaced only after choosing the notification, since that choice compares
                    // against the previous value.
                    emptyAdapter.info = it

                    // Same single-row rule as the adapter above, kept in step with the same URL.
                    if (actionsAdapter.info == null && it != null) {
                        actionsAdapter.notifyItemRangeInserted(0, 1)
                    } else if (actionsAdapter.info != null && it == null) {
                        actionsAdapter.notifyItemRangeRemoved(0, 1)
                    } else {
                        actionsAdapter.notifyItemRangeChanged(0, 1, null)
                    }
                    actionsAdapter.info = it
                }
            }
            launch {
                getViewModel().journeyItemsFlow
                    .collect {
                        // Each emitted list replaces the whole stop list the adapter shows.
                        intermediateStopsAdapter.submitList(it)
                    }
            }
            launch {
                getViewModel().journeyState.collect {
                    if (it.hasContent()) {
                        val shareEvent = it.content
                        // Clearing the content consumes the event, so a later collection of the
                        // same state cannot replay it; it is cleared even when navigation is
                        // refused below.
                        it.content = null
                        // When this returns false, the event is dropped instead of opening a
                        // second screen.
                        if (safeNavigationHelper.tryStartNavigation()) {
                            when (shareEvent) {
                                is ShareEvent.Feedback -> {
                                    val uri = shareEvent.uri
                                    // The OR forces the alpha byte to 0xFF, so a theme colour such
                                    // as 0x00336699 becomes the opaque 0xFF336699 for the toolbar.
                                    val color = 0xFF000000.toInt() or
                                            ThemeUtils2.getThemeAttributeData(requireContext(), R.attr.colorPrimary)
                                    CustomTabsIntent.Builder()
                                        .setDefaultColorSchemeParams(
                                            CustomTabColorSchemeParams.Builder()
                                                .setToolbarColor(color)
                                                .build()
                                        ).build().launchUrl(requireContext(), uri)
                                }

                                is ShareEvent.Share -> {
                                    startActivity(Intent.createChooser(shareEvent.intent, null))
                                }

                                // No content means there is nothing to open.
                                null -> {}
                            }
                        }
                    }
                }
            }
        }
    }

/**
 * Requires a created view, because viewLifecycleOwner is read here; cancelling the returned job
 * stops all observation.
 */
fun JourneyDetailFragment.launchObserveUi(): Job = viewLifecycleOwner.lifecycleScope.launch { observeUi() }
