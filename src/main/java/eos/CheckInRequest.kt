package eos

/** isSelectedStation tells whether the user picked the station or it came from the nearby list. */
data class CheckInRequest(val station: Station, val isSelectedStation: Boolean)
