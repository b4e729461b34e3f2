package app.core;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

/**
 * TemporalQuery that converts the given temporal object to an Instant with Instant.from.
 */
public final class InstantQuery implements TemporalQuery {

    public final int offset;

    public InstantQuery(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object queryFrom(TemporalAccessor instant) {

        int offset = this.offset;

        // Instant.from throws DateTimeException when the accessor has no instant information, for
        // example a LocalDateTime without a zone.
        return Instant.from(instant);
    }
}
