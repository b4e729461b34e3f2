/*
 * Base for a period with a begin date and an optional end date. Subclasses supply a label, an
 * editor, a renderer, a layout, a display builder and a ticket match test.
 */
package app.core;

import android.content.Context;

import java.util.Date;

public abstract class TimeRange3 {

	private final Date begin;
	private final Date end;

	public TimeRange3(final Date begin, final Date end) {
		this.begin = begin;
		this.end = end;
	}

	public final Date getBegin() {
		return this.begin;
	}

	public final Date getEnd() {
		return this.end;
	}

	public final boolean hasEnd() {
		// A null end means the range is open; begin has no such check.
		return this.end != null;
	}

	public abstract String getLabel();

	public abstract DecorationStyle createEditor(PeriodSource period);

	public abstract TicketRenderer createRenderer(TicketHeader ticketHeader);

	public abstract TicketHeaderLayout createLayout(TicketHeader2 ticketHeader);

	public abstract ColoredTextBuilder createDisplay(Context context);

	public abstract boolean matches(Ticket3 ticket);

	@Override
	public final String toString() {
		// Prints the subclass's simple name with both dates, for example "X {begin=..., end=null}"
		// for an open range.
		return this.getClass().getSimpleName() + " {begin=" + this.begin + ", end=" + this.end + "}";
	}

}
