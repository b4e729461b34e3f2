/*
 * Immutable UI state for a ticket shown natively. It bundles the ticket, its state, the header
 * indicator style, the entitlement code bitmap, an animated logo and an optional security image.
 * Every field except the security image is null-checked on construction, and equals, hashCode and
 * toString cover all six fields, so states compare by value.
 */
package app.core;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class NativeTicketUi implements TicketUiState {

    public final AnimatedLogo animatedLogo;

    public final EntitlementCodeBitmap entitlementCodeBitmap;

    public final LoadingIndicator.IndicatorStyle nativeHeaderState;

    /**
     * May be null; it is the one field without a null check, and hashCode maps null to 0.
     */
    public final Bitmap securityImage;

    public final NativeTicket ticket;

    public final TicketState ticketState;

    /**
     * bitmap becomes securityImage and is allowed to be null.
     */
    public NativeTicketUi(NativeTicket ticket, TicketState ticketState, LoadingIndicator.IndicatorStyle nativeHeaderState, EntitlementCodeBitmap entitlementCodeBitmap, AnimatedLogo animatedLogo, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        Intrinsics.checkNotNullParameter(ticketState, "ticketState");
        Intrinsics.checkNotNullParameter(nativeHeaderState, "nativeHeaderState");
        Intrinsics.checkNotNullParameter(entitlementCodeBitmap, "entitlementCodeBitmap");
        Intrinsics.checkNotNullParameter(animatedLogo, "animatedLogo");
        this.ticket = ticket;
        this.ticketState = ticketState;
        this.nativeHeaderState = nativeHeaderState;
        this.entitlementCodeBitmap = entitlementCodeBitmap;
        this.animatedLogo = animatedLogo;
        this.securityImage = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeTicketUi)) {
            return false;
        }
        NativeTicketUi nativeTicketUi = (NativeTicketUi) other;
        // ticketState is compared with != rather than areEqual, so two distinct but equal
        // instances make the states unequal.
        if (!Intrinsics.areEqual(this.ticket, nativeTicketUi.ticket) || this.ticketState != nativeTicketUi.ticketState || !Intrinsics.areEqual(this.nativeHeaderState, nativeTicketUi.nativeHeaderState) || !Intrinsics.areEqual(this.entitlementCodeBitmap, nativeTicketUi.entitlementCodeBitmap) || !Intrinsics.areEqual(this.animatedLogo, nativeTicketUi.animatedLogo) || !Intrinsics.areEqual(this.securityImage, nativeTicketUi.securityImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in order with a factor of 31, and overflow wraps silently. For
        // example, component hashes 1, 2, 3, 4, 5 and no image give
        // ((((1*31+2)*31+3)*31+4)*31+5)*31+0 = 30569565.
        int hashCode = this.ticket.hashCode() * 31;
        int hashCode2 = (this.ticketState.hashCode() + hashCode) * 31;
        int hashCode3 = (this.nativeHeaderState.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.entitlementCodeBitmap.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.animatedLogo.hashCode() + hashCode4) * 31;
        Bitmap bitmap = this.securityImage;
        return hashCode5 + (bitmap == null ? 0 : bitmap.hashCode());
    }

    @Override
    public final String toString() {
        return "NativeTicketUi(ticket=" + this.ticket + ", ticketState=" + this.ticketState + ", nativeHeaderState=" + this.nativeHeaderState + ", entitlementCodeBitmap=" + this.entitlementCodeBitmap + ", animatedLogo=" + this.animatedLogo + ", securityImage=" + this.securityImage + ')';
    }
}
