/*
 * Immutable value holding what a ticket summary shows: ticket name, start name, check-in time,
 * optional user initials, the number of additional passengers and the ticket state. The
 * constructor rejects a null startName, checkInTime or ticketState, but stores ticketName and
 * userInitials without checks. equals and hashCode both cover all six fields, so equal instances
 * hash alike. toString labels the value as XiXoTicketOverview.
 */
package app.core;

import eos.uptrade.ui_components.EosUiTicket;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class TicketOverview
{
    /**
     * Not null-checked by the constructor, but hashCode calls hashCode on it directly, so hashing
     * requires a non-null value.
     */
    public final Spannable2 ticketName;
    public final String startName;
    public final Instant checkInTime;
    /**
     * May be null; equals and hashCode both handle null here, and hashCode counts it as 0.
     */
    public final String userInitials;
    public final int additionalPassengers;
    public final EosUiTicket.TicketState ticketState;
    
    public TicketOverview(final Spannable2 ticketName, final String startName, final Instant checkInTime, final String userInitials, final int additionalPassengers, final EosUiTicket.TicketState ticketState) {
        Intrinsics.checkNotNullParameter(startName, "startName");
        Intrinsics.checkNotNullParameter(checkInTime, "checkInTime");
        Intrinsics.checkNotNullParameter(ticketState, "ticketState");
        this.ticketName = ticketName;
        this.startName = startName;
        this.checkInTime = checkInTime;
        this.userInitials = userInitials;
        this.additionalPassengers = additionalPassengers;
        this.ticketState = ticketState;
    }
    
    /**
     * Returns true at once when both references are the same object. Otherwise it requires another
     * TicketOverview and compares the fields in declaration order, returning false at the first
     * difference. The ticketState fields are compared by reference.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TicketOverview) {
                final TicketOverview ticketOverview = (TicketOverview)o;
                if (!Intrinsics.areEqual(this.ticketName, ticketOverview.ticketName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.startName, ticketOverview.startName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.checkInTime, ticketOverview.checkInTime)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userInitials, ticketOverview.userInitials)) {
                    return false;
                }
                if (this.additionalPassengers != ticketOverview.additionalPassengers) {
                    return false;
                }
                if (this.ticketState != ticketOverview.ticketState) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Folds the fields with the factor 31, giving ((((h(name)*31 + h(start))*31 + h(time))*31 +
     * h(initials))*31 + passengers)*31 + h(state). A null userInitials adds 0.
     */
    @Override
    public final int hashCode() {
        final int hashCode = this.ticketName.hashCode() * 31;
        final int startHash = (hashCode + this.startName.hashCode()) * 31;
        final int checkInHash = (startHash + this.checkInTime.hashCode()) * 31;
        final String userInitials = this.userInitials;
        final int initialsHash = (checkInHash + (userInitials == null ? 0 : userInitials.hashCode())) * 31;
        final int passengersHash = (initialsHash + Integer.hashCode(this.additionalPassengers)) * 31;
        return this.ticketState.hashCode() + passengersHash;
    }
    
    @Override
    public final String toString() {
        return "XiXoTicketOverview(ticketName=" + this.ticketName + ", startName=" + this.startName + ", checkInTime=" + this.checkInTime
                + ", userInitials=" + this.userInitials + ", additionalPassengers=" + this.additionalPassengers + ", ticketState=" + this.ticketState + ")";
    }
}
