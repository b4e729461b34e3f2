package app.core;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class BerlinTimeUtils {
    static {
        new BerlinTimeUtils();
    }

    /**
     * Reads a local time as Berlin time. A null time gives null. The offset is taken at now and
     * not at time, so times across a daylight-saving change get now's offset.
     */
    public static final Date toBerlinDate(LocalDateTime time, Instant now) {
        Intrinsics.checkNotNullParameter(now, "now");
        ZoneOffset offset = ZoneId.of("Europe/Berlin").getRules().getOffset(now);
        if (time != null) {
            Instant instant = time.toInstant(offset);
            if (instant != null) {
                return new Date(instant.toEpochMilli());
            }
        }
        return null;
    }
}
