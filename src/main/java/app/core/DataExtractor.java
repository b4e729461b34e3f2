/*
 * Shared single-argument function that takes a Ticket3 and returns its purchase time in
 * milliseconds; a null argument fails the not-null check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DataExtractor extends Lambda implements Function1 {
    public static final DataExtractor INSTANCE = new DataExtractor();

    public DataExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Ticket3 ticket = (Ticket3) obj;
        Intrinsics.checkNotNullParameter(ticket, "it");
        return ticket.getPurchaseDatetimeMillis();
    }
}
