/*
 * Callback told the list of journey legs each time they change.
 */
package eos

interface XixoServiceListener {
    fun onJourneyLegsChanged(legs: List<JourneyLeg>)
}
