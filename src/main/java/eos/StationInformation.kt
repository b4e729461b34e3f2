package eos

/** The station name the dashboard shows, null when none is known. */
data class StationInformation(val name: String?)
