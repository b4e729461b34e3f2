/*
 * Room result row that pairs the columns of the embedded metadata with the ticketData column as a
 * string. The constructor throws a NullPointerException when either argument is null.
 */
package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import kotlin.jvm.internal.Intrinsics;

public final class TicketWithData {
    @Embedded
    public final BestPriceTicketMetadata2 metadata;
    @ColumnInfo(name = "ticketData")
    public final String data;

    public TicketWithData(BestPriceTicketMetadata2 metadata, String data) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(data, "data");
        this.metadata = metadata;
        this.data = data;
    }
}
