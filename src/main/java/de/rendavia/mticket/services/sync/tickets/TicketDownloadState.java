/*
 * Models the states a ticket download reports: in progress, success and error for a single ticket,
 * each keyed by ticket id, plus one finished marker for the whole run. Each subclass has value
 * equality over its fields and a readable toString. TicketDownloadStateReceiverImpl checks which
 * subclass it has to decide which listener call to make.
 */
package de.rendavia.mticket.services.sync.tickets;

import kotlin.jvm.internal.Intrinsics;

public abstract class TicketDownloadState {

    /**
     * Stateless marker shared through INSTANCE; equals accepts any AllFinished, so a separately
     * created instance still compares equal.
     */
    public static final class AllFinished extends TicketDownloadState {
        public static final AllFinished INSTANCE = new AllFinished();

        public final String toString() {
            return "AllFinished";
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AllFinished;
        }

        public final int hashCode() {
            // A fixed constant matches equals, because all AllFinished objects are equal and must
            // therefore hash alike.
            return 551261026;
        }
    }

    /**
     * Pairs the id of a ticket that failed with a numeric status code.
     */
    public static final class Error extends TicketDownloadState {
        public final int statusCode;
        public final String ticketId;

        public Error(String ticketId, int statusCode) {
            this.ticketId = ticketId;
            this.statusCode = statusCode;
        }

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            return Intrinsics.areEqual(this.ticketId, error.ticketId) && this.statusCode == error.statusCode;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // For ticketId "a" (hash 97) and status 404, this gives 404 + 97 * 31 = 3411. Unlike
            // equals, which compares ids with a null-safe check, this needs a non-null ticketId.
            return Integer.hashCode(this.statusCode) + (this.ticketId.hashCode() * 31);
        }

        public final String toString() {
            return "Error(ticketId=" + this.ticketId + ", statusCode=" + this.statusCode + ")";
        }
    }

    /**
     * Equality and hash depend on ticketId alone, and hashCode needs that id to be non-null.
     */
    public static final class InProgress extends TicketDownloadState {
        public final String ticketId;

        public InProgress(String ticketId) {
            this.ticketId = ticketId;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InProgress)) {
                return false;
            }
            return Intrinsics.areEqual(this.ticketId, ((InProgress) other).ticketId);
        }

        public final int hashCode() {
            return this.ticketId.hashCode();
        }

        public final String toString() {
            return "InProgress(ticketId=" + this.ticketId + ")";
        }
    }

    /**
     * Equality and hash depend on ticketId alone, as in InProgress, so a Success and an InProgress
     * with the same id are still unequal.
     */
    public static final class Success extends TicketDownloadState {
        public final String ticketId;

        public Success(String ticketId) {
            this.ticketId = ticketId;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.ticketId, ((Success) other).ticketId);
        }

        public final int hashCode() {
            return this.ticketId.hashCode();
        }

        public final String toString() {
            return "Success(ticketId=" + this.ticketId + ")";
        }
    }
}
