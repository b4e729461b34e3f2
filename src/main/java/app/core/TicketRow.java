/*
 * Models rows of a ticket list through an abstract base with two final variants. BestPriceTicket
 * carries an id, a validity end and a progress value, while XiXoTicket carries a check-in time.
 * Both answer the same display getters and fill values they lack with constants: best-price rows
 * report zero fellow passengers and XiXo rows zero progress. Each variant defines value equality,
 * hashing and toString over all its own fields, in the style of a data class.
 */
package app.core;

import eos.uptrade.ui_components.EosUiTicket;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public abstract class TicketRow {
    public abstract String getAvatarInitials();
    public abstract int getFellowPassengers();
    public abstract int getProgress();
    public abstract String getStartName();
    public abstract EosUiTicket.TicketState getState();
    public abstract Spannable2 getTicketName();

    /**
     * Row identified by ticketId with a validity end and a progress value.
     */
    public static final class BestPriceTicket extends TicketRow {
        /**
         * Only this variant has an id. It takes part in equality and hashing, so rows that show
         * the same data but have different ids are unequal.
         */
        public final String ticketId;

        public final Spannable2 ticketName;

        public final String startName;

        /**
         * Not returned by any TicketRow getter; it is reachable only through this public field.
         */
        public final Instant validUntil;

        public final int progress;

        public final String avatarInitials;

        public final EosUiTicket.TicketState state;

        public BestPriceTicket(String ticketId, Spannable2 ticketName, String startName, Instant validUntil, int progress, String avatarInitials, EosUiTicket.TicketState state) {
            this.ticketId = ticketId;
            this.ticketName = ticketName;
            this.startName = startName;
            this.validUntil = validUntil;
            this.progress = progress;
            this.avatarInitials = avatarInitials;
            this.state = state;
        }

        @Override
        public final String getAvatarInitials() {
            return this.avatarInitials;
        }

        @Override
        public final int getProgress() {
            return this.progress;
        }

        @Override
        public final String getStartName() {
            return this.startName;
        }

        @Override
        public final int getFellowPassengers() {
            // Best-price rows carry no fellow passengers, so the count is fixed at 0.
            return 0;
        }

        /**
         * Compares all seven fields in declaration order: objects with null-safe
         * Intrinsics.areEqual, progress by value and state by reference.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BestPriceTicket)) {
                return false;
            }
            BestPriceTicket bestPriceTicket = (BestPriceTicket) obj;
            if (!Intrinsics.areEqual(this.ticketId, bestPriceTicket.ticketId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ticketName, bestPriceTicket.ticketName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startName, bestPriceTicket.startName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.validUntil, bestPriceTicket.validUntil)) {
                return false;
            }
            if (this.progress != bestPriceTicket.progress) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatarInitials, bestPriceTicket.avatarInitials)) {
                return false;
            }
            return this.state == bestPriceTicket.state;
        }

        @Override
        public final EosUiTicket.TicketState getState() {
            return this.state;
        }

        @Override
        public final Spannable2 getTicketName() {
            return this.ticketName;
        }

        /**
         * Combines the same seven fields as equals, using a multiplier of 31 at each step. With
         * ticketId hashing to 1 and ticketName to 2, the first two steps give (2 + 31) * 31 =
         * 1023. ticketId, ticketName and state are dereferenced without null checks, so a null
         * there throws, while null initials add 0.
         */
        public final int hashCode() {
            int hashCode = this.ticketId.hashCode() * 31;
            int hashCode2 = (this.ticketName.hashCode() + hashCode) * 31;
            int startHash = FloatUtils2.combineHash(this.startName, hashCode2, 31);
            int validUntilHash = FloatUtils2.combineHash(this.validUntil, startHash, 31);
            int progressHash = TextInputHelper.hashInt(this.progress, validUntilHash, 31);
            String initials = this.avatarInitials;
            int hashCode3 = (progressHash + (initials == null ? 0 : initials.hashCode())) * 31;
            return this.state.hashCode() + hashCode3;
        }

        /**
         * Lists every field by name, so two equal rows print identically.
         */
        public final String toString() {
            return "BestPriceTicket(ticketId=" + this.ticketId + ", ticketName=" + this.ticketName + ", startName=" + this.startName + ", validUntil=" + this.validUntil + ", progress=" + this.progress + ", avatarInitials=" + this.avatarInitials + ", state=" + this.state + ")";
        }
    }

    /**
     * Row tied to a check-in time. It has no id and no progress.
     */
    public static final class XiXoTicket extends TicketRow {
        public final Spannable2 ticketName;

        public final String startName;

        /**
         * Not returned by any TicketRow getter; it is reachable only through this public field.
         */
        public final Instant checkInTime;

        public final String avatarInitials;

        /**
         * Always 0, because the constructor sets it without taking a parameter. It still takes
         * part in equality, hashing and toString.
         */
        public final int fellowPassenger;

        public final EosUiTicket.TicketState state;

        public XiXoTicket(Spannable2 ticketName, String startName, Instant checkInTime, String avatarInitials, EosUiTicket.TicketState state) {
            this.ticketName = ticketName;
            this.startName = startName;
            this.checkInTime = checkInTime;
            this.avatarInitials = avatarInitials;
            this.fellowPassenger = 0;
            this.state = state;
        }

        @Override
        public final String getAvatarInitials() {
            return this.avatarInitials;
        }

        @Override
        public final int getProgress() {
            // These rows report no progress.
            return 0;
        }

        @Override
        public final String getStartName() {
            return this.startName;
        }

        @Override
        public final int getFellowPassengers() {
            return this.fellowPassenger;
        }

        /**
         * Without an id, two rows with the same name, start, check-in time, initials, passenger
         * count and state are equal. state is compared by reference.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof XiXoTicket)) {
                return false;
            }
            XiXoTicket xiXoTicket = (XiXoTicket) obj;
            if (!Intrinsics.areEqual(this.ticketName, xiXoTicket.ticketName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startName, xiXoTicket.startName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checkInTime, xiXoTicket.checkInTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatarInitials, xiXoTicket.avatarInitials)) {
                return false;
            }
            if (this.fellowPassenger != xiXoTicket.fellowPassenger) {
                return false;
            }
            return this.state == xiXoTicket.state;
        }

        @Override
        public final EosUiTicket.TicketState getState() {
            return this.state;
        }

        @Override
        public final Spannable2 getTicketName() {
            return this.ticketName;
        }

        /**
         * Uses the same 31-based scheme as BestPriceTicket, without an id, and mixes the passenger
         * count in after the initials. ticketName and state must be non-null, while null initials
         * add 0.
         */
        public final int hashCode() {
            int hashCode = this.ticketName.hashCode() * 31;
            int startHash = FloatUtils2.combineHash(this.startName, hashCode, 31);
            int checkInHash = FloatUtils2.combineHash(this.checkInTime, startHash, 31);
            String initials = this.avatarInitials;
            int hashCode2 = (checkInHash + (initials == null ? 0 : initials.hashCode())) * 31;
            int passengerHash = TextInputHelper.hashInt(this.fellowPassenger, hashCode2, 31);
            return this.state.hashCode() + passengerHash;
        }

        public final String toString() {
            return "XiXoTicket(ticketName=" + this.ticketName + ", startName=" + this.startName + ", checkInTime=" + this.checkInTime + ", avatarInitials=" + this.avatarInitials + ", fellowPassenger=" + this.fellowPassenger + ", state=" + this.state + ")";
        }
    }
}
