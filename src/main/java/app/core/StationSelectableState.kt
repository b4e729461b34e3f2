/*
 * Decides the start/stop control. It is hidden while the station is started or stopping. It is
 * selectable only when the station was started before, is now stopped and is not loading.
 * Otherwise it is disabled.
 */
package app.core

class StationSelectableState {
    operator fun invoke(
        hasBeenStarted: Boolean,
        stationState: StateType?,
        isLoading: Boolean
    ): StartStopState =
        if(stationState == StateType.STARTED || stationState == StateType.STOPPING) StartStopState.Gone
        else if(hasBeenStarted && stationState == StateType.STOPPED && !isLoading) StartStopState.Selectable
        else StartStopState.Disabled
}
