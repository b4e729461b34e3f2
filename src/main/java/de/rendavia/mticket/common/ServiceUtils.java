package de.rendavia.mticket.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.session.LoggingLogoutCallback;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

public class ServiceUtils {

    @SuppressWarnings({"CheckStyle", "Magic Number", "CheckStyleLocalVariableName", "IllegalCatch", "CheckStyleRequireJavaDocMethod", "lgtm"})
    private static final String TAG = "ServiceUtils";

    /**
     * 10 * 60 * 1000 = 600000 ms. Smaller changes of the offset are applied without notifying
     * listeners.
     */
    private static final int SERVER_TIME_OFFSET_NOTIFICATION_THRESHOLD = 10 * 60 * 1000; // 10 minutes

    /**
     * Copy-on-write set: duplicates are ignored, and listeners may be added or removed while a
     * notification loop iterates.
     */
    private static CopyOnWriteArraySet<ServerTimeOffsetChangedListener> sServerTimeOffsetChangedListener = new CopyOnWriteArraySet<>();

    /**
     * A server time of 0 marks that no sync has happened yet; see getRealTime.
     */
    private static TimeIndex lastServerTime = new TimeIndex(0, 0);

    private ServiceUtils() {

    }

    public static boolean addServerTimeOffsetListener(ServerTimeOffsetChangedListener listener) {
        if (listener == null) {
            return false;
        }

        return sServerTimeOffsetChangedListener.add(listener);
    }

    public static void clearDataIfNecessary(Context context, String currentLanguage) {
        // reset preferences for different tickeos instance
        boolean clearLogin = isUserLoggedOut(context);
        // Each has* check also stores the current value, so all of them run on every call.
        // hasLanguageChanged reads the stored API version before hasVersionChanged overwrites it,
        // so the language rule uses the previously saved version.
        boolean languageChanged = hasLanguageChanged(context, currentLanguage);
        boolean instanceChanged = hasHostChanged(context);
        // The result is unused; the call is kept because it stores the current API version.
        hasVersionChanged(context);

        // A logout takes precedence. Tickets are cleared directly only when no logout happens,
        // while products are cleared for a host change and for a language change.
        if (instanceChanged || clearLogin) {
            MobileShopSession.logout(context, true, new LoggingLogoutCallback());
        }
        else if (languageChanged) {
            clearTickets(context);
        }

        if (instanceChanged || languageChanged) {
            clearProducts(context);
        }
    }

    /**
     * Clears all Products from DB.
     * Should be called if the language was changed during Service execution
     *
     * @param context
     */
    public static void clearProducts(Context context) {
        // clear product record
        new ProductPeer(DatabaseProvider.getInstance(context)).deleteAll();
        // reset last sync time, so we get a new manifest
        SharedPrefs.removeValue(context, MobileShopPrefKey.LAST_MANIFEST_SYNC);
    }

    /**
     * Clears all Tickets from DB.
     * Should be called if the language was changed during Service execution
     *
     * @param context
     */
    public static void clearTickets(Context context) {
        // clear ticket record
        new TicketPeer(DatabaseProvider.getInstance(context)).deleteAll();
        // reset last sync time, so we get a new list of all tickets
        SharedPrefs.removeValue(context, MobileShopPrefKey.LAST_TICKET_SYNC);
    }

    public static String getAnonymousType(Context context) {
        return SharedPrefs.readString(context, MobileShopPrefKey.ANONYMOUS_TYPE, "none");
    }

    public static Calendar getCurrentCalendar() {
        return getCurrentCalendar(BackendManager.getActiveBackend().getTimeZone());
    }

    public static Date getCurrentDate() {
        return new Date(getRealTime());
    }

    private static Calendar getCurrentCalendar(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(getRealTime());
        return calendar;
    }

    public static long getLastManifestSyncDate(Context context) {
        return SharedPrefs.readLong(context, MobileShopPrefKey.LAST_MANIFEST_SYNC, -1L);
    }

    public static long getLastTicketSyncDate(Context context) {
        return SharedPrefs.readLong(context, MobileShopPrefKey.LAST_TICKET_SYNC, -1L);
    }

    public static long getRealTime() {
        // lastServerTimeReceivedFromServer == 0 means there is no time been synced yet, so use the current system time
        if (lastServerTime.getServerTime() == 0) {
            return System.currentTimeMillis();
        }
        else {
            // Extrapolates from the last server time with the boot clock, so changes to the device
            // clock have no effect. Example: server time 1,000,000 received at elapsed 500; at
            // elapsed 2,500 the real time is 1,002,000.
            return lastServerTime.getServerTime() + (SystemClock.elapsedRealtime() - lastServerTime.getElapsedTime());
        }
    }

    public static long getRealTimeOffset() {
        long realTime = getRealTime();
        // Positive when the server clock is ahead of the device clock. For example, a real time of
        // 1,002,000 against a device clock of 1,000,000 gives 2,000.
        return realTime - System.currentTimeMillis();
    }

    public static long getTimeZoneDifference() {
        // Offset in ms of the active backend's time zone from UTC at the current real time,
        // including daylight saving.
        return BackendManager.getActiveBackend().getTimeZone().getOffset(getRealTime());
    }

    private static boolean hasHostChanged(Context context) {
        String host = BackendManager.getActiveBackend().getHost();
        String savedInstance = SharedPrefs.readString(context, MobileShopPrefKey.TICKEOS_INSTANCE, "");
        // On first run nothing is stored yet, so the current host counts as a change and is saved.
        if (!savedInstance.equals(host)) {
            SharedPrefs.saveString(context, MobileShopPrefKey.TICKEOS_INSTANCE, host);
            return true;
        }
        return false;
    }

    /**
     * Checks if the language stored in preferences is different from the current one
     * and stores the current one.
     * Before version 3.7 only a change to German from a language other than "Deutsch" counts.
     *
     * @return language changed
     */
    private static boolean hasLanguageChanged(Context context, String currentLanguage) {
        String savedLanguage = SharedPrefs.readString(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, "");
        if (!savedLanguage.equals(currentLanguage)) {
            SharedPrefs.saveString(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, currentLanguage);
            String version = SharedPrefs.readString(context, MobileShopPrefKey.TICKEOS_VERSION, null);
            // From API version 3.7 on, any change counts. With no stored version, or an older one,
            // only the rule below applies.
            if (version != null && versionCompare(version, "3.7") >= 0) {
                return true;
            }
            // Only a switch to "de" counts here, and not when the previous value was "Deutsch".
            return "de".equalsIgnoreCase(currentLanguage) && !"Deutsch".equalsIgnoreCase(savedLanguage);
        }
        return false;
    }

    private static boolean hasVersionChanged(Context context) {
        String version = SharedPrefs.readString(context, MobileShopPrefKey.TICKEOS_VERSION, null);
        String currentVersion = BackendManager.getActiveBackend().getMobileServiceAPIVersion();

        // A missing stored version, as on first run, counts as changed.
        if (version != null && version.equals(currentVersion)) {
            return false;
        }
        SharedPrefs.saveString(context, MobileShopPrefKey.TICKEOS_VERSION, currentVersion);
        return true;
    }

    public static void initStoredTime(Context context) {
        // Restores the last sync from preferences so getRealTime keeps working from it after a
        // restart.
        lastServerTime.setElapsedTime(SharedPrefs.readLong(context, MobileShopPrefKey.SERVER_TIME_ELAPSED_SYSTEM, 0));
        lastServerTime.setServerTime(SharedPrefs.readLong(context, MobileShopPrefKey.SERVER_TIME, 0));
    }

    public static boolean isFirstManifestSync(Context context) {
        // if getLastManifestSyncDay == -1, we did never get a sync with the WebServer
        return getLastManifestSyncDate(context) < 0;
    }

    public static boolean isFirstTicketSync(Context context) {
        // if getLastTicketSyncDay == -1, we did never get a ticket sync with the WebServer
        return getLastTicketSyncDate(context) < 0;
    }

    private static boolean isUserLoggedOut(Context context) {
        return MobileShopSession.isCurrentAuthTypeRegistered(context) && !MobileShopSession.isAuthenticated(context);
    }

    public static boolean removeServerTimeOffsetListener(ServerTimeOffsetChangedListener listener) {
        if (listener == null) {
            return false;
        }

        return sServerTimeOffsetChangedListener.remove(listener);
    }

    /**
     * updates the time offset with the time difference between
     * the time received from the server and the local elapsed system time
     *
     * @param context
     * @param timeReceivedFromServer
     * @param elapsedSystemTime
     */
    public static void updateServerTime(Context context, long timeReceivedFromServer, long elapsedSystemTime) {
        LogCat.v(TAG, "updateServerTime timeReceivedFromServer=" + timeReceivedFromServer + " elapsedSystemTime=" + elapsedSystemTime);

        // Taken before the stored sync is overwritten, so the old and new offsets can be compared.
        final long oldRealTimeOffset = getRealTimeOffset();

        // save last server time and elapsed time
        lastServerTime.setServerTime(timeReceivedFromServer);
        // elapsedSystemTime must come from SystemClock.elapsedRealtime() at the moment the server
        // time was received, because getRealTime subtracts it from that clock.
        lastServerTime.setElapsedTime(elapsedSystemTime);
        SharedPrefs.saveLong(context, MobileShopPrefKey.SERVER_TIME, lastServerTime.getServerTime());
        SharedPrefs.saveLong(context, MobileShopPrefKey.SERVER_TIME_ELAPSED_SYSTEM, lastServerTime.getElapsedTime());

        final long newRealTimeOffset = getRealTimeOffset();
        long diff = Math.abs(newRealTimeOffset - oldRealTimeOffset);
        LogCat.v(TAG, "updateServerTime oldRealTimeOffset=" + oldRealTimeOffset + " newRealTimeOffset=" + newRealTimeOffset + " diff=" + diff);
        // Example: offsets of 0 and 700000 ms differ by more than 10 minutes and notify listeners;
        // a 5 minute jump does not.
        if (diff >= SERVER_TIME_OFFSET_NOTIFICATION_THRESHOLD) {
            // Listeners are always called on the main thread, after this method has returned.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (ServerTimeOffsetChangedListener listener : sServerTimeOffsetChangedListener) {
                    listener.onServerTimeOffsetChanged(newRealTimeOffset);
                }
            });
        }
    }

    /**
     * @param v1
     * @param v2
     * @return -1 if v1 is lower than v2; 0 if equal; 1 if v1 is greater than v2
     */
    private static Integer versionCompare(String v1, String v2) {
        // skip the leading parts that are equal in both versions
        String[] arr1 = v1.split("\\.");
        String[] arr2 = v2.split("\\.");

        int i = 0;
        // Skips the leading parts that are equal as strings.
        while (i < arr1.length && i < arr2.length && arr1[i].equals(arr2[i])) {
            i++;
        }

        if (i < arr1.length && i < arr2.length) {
            // Compares the first differing part as a number, so "3.10" is greater than "3.7". Such
            // a part must be an integer, or Integer.valueOf throws NumberFormatException.
            int diff = Integer.valueOf(arr1[i]).compareTo(Integer.valueOf(arr2[i]));
            return Integer.signum(diff);
        }
        else {
            // One version is a prefix of the other, and the longer one counts as greater, so
            // "3.7.1" > "3.7".
            return Integer.signum(arr1.length - arr2.length);
        }
    }

}
