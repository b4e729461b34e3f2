package app.core;

import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;

/**
 * Utility class that contains a variety of miscellaneous utility methods for developers to use.
 */
public final class CommonUtils {

    /**
     * Adds the hash of a long value to the given hash and multiplies the sum.
     */
    public static int combineHash(long value, int hash, int multiplier) {
        // Overflow wraps. For example, value 5, hash 2, multiplier 31 gives (2+5)*31 = 217.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static CancellationSignal createCancellationSignal(RoomSQLiteQuery roomSQLiteQuery, long j, int i) {
        roomSQLiteQuery.bindLong(i, j);
        return new CancellationSignal();
    }

    /**
     * For example, ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concatFields(String field1, int hash, String field2, int id) {
        StringBuilder sb = new StringBuilder(field1);
        sb.append(hash);
        sb.append(field2);
        sb.append(id);

        return sb.toString();
    }

    /**
     * The builder is changed in place, and the returned text is its whole content.
     */
    public static String appendFloatChar(StringBuilder sb, float value, char separator) {
        sb.append(value);
        sb.append(separator);

        return sb.toString();
    }

    /**
     * 1 gives LEGACY and 2 gives LATEST. Anything else gives the text "null", not a null
     * reference.
     */
    public static String describeMode(int mode) {
        if (mode != 1) {
            if (mode == 2) {
                return "LATEST";
            }
            return "null";
        }
        return "LEGACY";
    }

    public static void reset(PointIconLoader loader, int backgroundRes) {
        PointIconLoader.IconRequest request = loader.request;
        request.drawableRes = backgroundRes;
        request.offsetX = 0.0f;
        request.offsetY = 0.0f;
        request.layout = 0;
    }
}
