package app.core;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class BerlinTimeUtils {
    static {
        new BerlinTimeUtils();
    }

    /**
     * Reads a local time as Berlin time, at the offset Berlin has at that time. A null time gives
     * null.
     */
    public static final Date toBerlinDate(LocalDateTime time, Instant now) {
        Intrinsics.checkNotNullParameter(now, "now");
        ZoneId zone = ZoneId.of("Europe/Berlin");
        if (time != null) {
            Instant instant = time.atZone(zone).toInstant();
            if (instant != null) {
                return new Date(instant.toEpochMilli());
            }
        }
        return null;
    }
}
