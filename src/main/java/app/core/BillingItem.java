/*
 * Immutable value holder for one billing entry of a traveller: a date range, two prices, tickets,
 * journeys, a payment method and info texts. Equality, hashing and the string form each cover all
 * ten fields, so two items are equal only when every field matches.
 */
package app.core;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BillingItem {
	public final LocalDate startDate;
	public final LocalDate endDate;
	public final Price optimizedPrice;
	public final Price unoptimizedPrice;
	public final List<Ticket4> tickets;
	public final List<BillingJourney> journeys;
	public final PaymentMethod2 paymentMethod;
	public final List<InfoText> infoTexts;
	public final String travellerUid;
	public final boolean isPaymentMethodChangeable;

	/**
	 * Values are stored as given, without checks; journeys and infoTexts must be passed as
	 * ArrayList but are exposed only as List.
	 */
	public BillingItem(final LocalDate startDate, final LocalDate endDate, final Price optimizedPrice, final Price unoptimizedPrice, final List<Ticket4> tickets, final ArrayList<BillingJourney> journeys, final PaymentMethod2 paymentMethod, final ArrayList<InfoText> infoTexts, final String travellerUid, final boolean isPaymentMethodChangeable) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.optimizedPrice = optimizedPrice;
		this.unoptimizedPrice = unoptimizedPrice;
		this.tickets = tickets;
		this.journeys = journeys;
		this.paymentMethod = paymentMethod;
		this.infoTexts = infoTexts;
		this.travellerUid = travellerUid;
		this.isPaymentMethodChangeable = isPaymentMethodChangeable;
	}

	@Override
	public boolean equals(final Object o) {
		// Fields are compared in declaration order with null-tolerant equality, so a null field
		// matches only a null in the other item.
		if (this == o)
			return true;
		if (!(o instanceof BillingItem))
			return false;
		final BillingItem other = (BillingItem) o;
		if (!Intrinsics.areEqual(this.startDate, other.startDate))
			return false;
		if (!Intrinsics.areEqual(this.endDate, other.endDate))
			return false;
		if (!Intrinsics.areEqual(this.optimizedPrice, other.optimizedPrice))
			return false;
		if (!Intrinsics.areEqual(this.unoptimizedPrice, other.unoptimizedPrice))
			return false;
		if (!Intrinsics.areEqual(this.tickets, other.tickets))
			return false;
		if (!Intrinsics.areEqual(this.journeys, other.journeys))
			return false;
		if (!Intrinsics.areEqual(this.paymentMethod, other.paymentMethod))
			return false;
		if (!Intrinsics.areEqual(this.infoTexts, other.infoTexts))
			return false;
		if (!Intrinsics.areEqual(this.travellerUid, other.travellerUid))
			return false;
		if (this.isPaymentMethodChangeable != other.isPaymentMethodChangeable)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// startDate, endDate, optimizedPrice and tickets are dereferenced directly, so hashing an
		// item where any of them is null throws NullPointerException; the other reference fields
		// contribute 0 when null.
		int hash = this.startDate.hashCode();
		// Each step multiplies the running hash by 31 and adds the next field's hash, e.g. date
		// hashes 1 and 2 give 1*31+2 = 33 before the prices are folded in.
		hash = (hash * 31) + this.endDate.hashCode();
		hash = 31 * hash + this.optimizedPrice.hashCode();
		hash = 31 * hash + (this.unoptimizedPrice == null ? 0 : this.unoptimizedPrice.hashCode());
		hash = 31 * hash + this.tickets.hashCode();
		hash = 31 * hash + (this.journeys == null ? 0 : this.journeys.hashCode());
		hash = 31 * hash + (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode());
		hash = 31 * hash + (this.infoTexts == null ? 0 : this.infoTexts.hashCode());
		hash = 31 * hash + (this.travellerUid != null ? this.travellerUid.hashCode() : 0);
		// The flag is the last term, adding 1 when true and 0 when false.
		return (hash * 31) + (this.isPaymentMethodChangeable ? 1 : 0);
	}

	@Override
	public String toString() {
		return "BillingItem(startDate=" + this.startDate + ", endDate=" + this.endDate + ", optimizedPrice=" + this.optimizedPrice + ", unoptimizedPrice=" + this.unoptimizedPrice + ", tickets=" + this.tickets + ", journeys=" + this.journeys + ", paymentMethod=" + this.paymentMethod + ", infoTexts=" + this.infoTexts + ", travellerUid=" + this.travellerUid + ", isPaymentMethodChangeable=" + this.isPaymentMethodChangeable + ')';
	}
}
