// The tree holds no source for this screen's ticket, route, beacon and control-number data; a subclass bound in the view model factory supplies them.
package de.rendavia.cibo.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import eos.TicketData
import java.time.Instant

/** What [TicketActivity] observes. */
abstract class TicketViewModel : ViewModel() {
    abstract fun ticket(): LiveData<TicketData>
    abstract fun holder(): LiveData<TicketHolder?>
    abstract fun beaconState(): LiveData<BeaconState>
    abstract fun error(): LiveData<TicketError>
    /** Fires when the screen should close. */
    abstract fun finishEvent(): LiveData<Unit>
    abstract fun controlNumber(): LiveData<ControlNumber?>
    abstract fun route(): LiveData<TicketRoute>

    /** The clock the countdown and the ticket clock run on. */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}

/** Start of the journey and the check-in time; no time means no countdown. */
data class TicketRoute(val startPoint: String?, val checkInTime: Instant?)

/** The ticket holder's name parts. */
class TicketHolder(private val firstName: String?, private val lastName: String?) {
    fun firstName(): String? = firstName
    fun lastName(): String? = lastName
}

/** The last beacon seen: its label, when it was seen and how long ago. */
class BeaconState(private val label: String?, private val lastSeen: Instant?, private val ageMillis: Long) {
    fun label(): String? = label
    fun lastSeen(): Instant? = lastSeen
    fun ageMillis(): Long = ageMillis
}

/** The control number shown on the ticket, in its colour (a colour int). */
data class ControlNumber(val number: Int, val color: Int)

/** An error the screen shows in a dialog before closing. */
class TicketError(private val content: Throwable) {
    fun content(): Throwable = content
}
