package eos

/** The selected journey options as one line, null while none are chosen. */
data class JourneyOptionsSummary(val text: String?)
