/*
 * StateFlow members always hold a current value the screen can read at once, while the plain Flow
 * members (isLoggedOut, title, header, checkInTimer) may emit nothing until their source does.
 * Navigation is a SharedFlow, so a collector only gets the values emitted while it is collecting.
 */
package eos

import androidx.lifecycle.SavedStateHandle
import app.core.ButtonState
import app.core.CheckOutTrigger
import app.core.ConsumableEvent
import app.core.TicketRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What the check-in dashboard screen reads from its view model and tells it. */
interface XixoCallback {
    val alerts: StateFlow<ConsumableEvent<DashboardError>>
    val navigation: SharedFlow<ConsumableEvent<DashboardNavigation>>
    val isBottomPanelVisible: StateFlow<Boolean>
    val sliderState: StateFlow<CheckInSliderState>
    val swipeState: StateFlow<SwipeState>
    val buttonState: StateFlow<ButtonState>
    val isActivated: StateFlow<Boolean>
    val isLoggedOut: Flow<Boolean>
    val isStopped: StateFlow<Boolean>
    val title: Flow<Int>
    val messageBoxes: StateFlow<List<MessageBox>>
    val header: Flow<DashboardHeader>
    val stationInformation: StateFlow<StationInformation>
    val journeyOptionsSummary: StateFlow<JourneyOptionsSummary>
    val journeyOptionsSelection: StateFlow<JourneyOptionsSelection>
    /**
     * Same type as journeyOptionsSummary, but a separate flow.
     */
    val journeyOptionsSummaryState: StateFlow<JourneyOptionsSummary>
    val checkInTimer: Flow<Long?>
    val tickets: StateFlow<List<TicketRow>>

    fun onCheckInSlide()

    fun onCheckOutTapped()

    fun onCheckInTimeoutDismissed()

    /**
     * Suspends, so the screen must call it from a coroutine, like refreshTickets.
     */
    suspend fun onOnboardingShown()

    fun refresh()

    fun onActivateClicked()

    fun onTicketViewed()

    suspend fun refreshTickets()

    fun onTicketClicked(ticketId: String)

    fun onItemClicked(item: DashboardItem)

    fun onNearbyStationsChanged(value: NamedItem?)

    fun onJourneyOptionsClicked()

    fun onLoginClicked()

    fun requestIgnoreBatteryOptimizations()

    fun setSavedStateHandle(handle: SavedStateHandle)

    fun onEventHandled(trigger: CheckOutTrigger)

    fun onShowRequiredInteractions()

    fun onRequiredInteractionCompleted()

    /**
     * Nullable: no station may be current.
     */
    fun getCurrentStation(): Station?

    fun onMessageBoxEvent(event: MessageBoxEvent)

    fun handleOnboarding()
}
