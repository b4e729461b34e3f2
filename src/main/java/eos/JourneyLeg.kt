package eos

/** One leg of the current journey; stationName is where the leg starts. */
data class JourneyLeg(val stationName: String?)
