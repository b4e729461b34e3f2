/*
 * Dagger factory for the current backend's time zone. get reads the backend's TimeZone on every
 * call and converts it to a ZoneId, so a backend switch is picked up. One shared instance comes
 * from a lazily loaded holder class.
 */
package app.core;

import java.time.ZoneId;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneIdProvider implements dagger.internal.Factory {
    public static ZoneIdProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        ZoneSource.INSTANCE.getClass();
        ZoneId timeZone = BackendRegistry.getCurrentBackend().getTimeZone().toZoneId();
        Intrinsics.checkNotNullExpressionValue(timeZone, "");
        return timeZone;
    }

    public static final class Holder {
        public static final ZoneIdProvider INSTANCE = new ZoneIdProvider();
    }
}
