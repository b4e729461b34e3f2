package eos

import app.core.StateType

data class CheckInSliderState(
    val state: StateType,
    val hasProblems: Boolean,
    val status: Boolean,
    val hasMissingPermissions: Boolean,
) {
    companion object {
        /** The slider while logged out or before the service reports. */
        @JvmField
        val INITIAL = CheckInSliderState(StateType.STOPPED, false, false, false)
    }
}
