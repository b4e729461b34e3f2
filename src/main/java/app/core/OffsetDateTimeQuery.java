package app.core;

import java.time.OffsetDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

/**
 * A {@code TemporalQuery} that converts a {@code TemporalAccessor} to an {@code OffsetDateTime}.
 */
public final class OffsetDateTimeQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temp) {
        // Throws DateTimeException if the accessor lacks an offset or a full date and time.
        return OffsetDateTime.from(temp);
    }
}
