package eos

/** The journey options chosen for the next check-in, by option id. */
data class JourneyOptionsSelection(val options: Map<String, String>)
