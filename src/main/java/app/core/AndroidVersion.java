/*
 * Reads the platform SDK level once, when the nested holder class is first initialised, and
 * exposes it as a constant that stays null off Android or when the value is unusable.
 */
package app.core;

public final class AndroidVersion extends BaseVersion {

    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
    public static final class SdkIntHolder {
        public static final Integer SDK_INT;

        static {
            Integer sdkInt;
            Integer result = null;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable th) {
                sdkInt = null;
            }
            // Zero or negative levels are treated like a failed lookup, so callers only ever see
            // null or a positive number.
            if (sdkInt != null && sdkInt.intValue() > 0) {
                result = sdkInt;
            }
            SDK_INT = result;
        }
    }
}
