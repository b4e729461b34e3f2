/*
 * Singleton whose time and time zone are both fixed at null.
 */
package app.core;

import java.util.TimeZone;

public final class TimeZoneHolder {
    public static final TimeZoneHolder INSTANCE = new TimeZoneHolder();
    public final Long time = null;
    public final TimeZone timeZone = null;
}
