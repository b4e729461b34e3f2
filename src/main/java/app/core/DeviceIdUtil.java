/*
 * Produces a per-device identifier string, computed on the first call and kept in a static field.
 * It prefers the Secure android_id setting. If that is null or equals one fixed value, it tries
 * the ro.serialno system property, read by reflection. If that is also missing or empty, it takes
 * a SHA-1 digest of a manufacturer, device and model string through DigestUtils. getHashedDeviceId
 * applies the same digest to whatever getDeviceId returns.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import kotlin.jvm.internal.Intrinsics;

public class DeviceIdUtil {
    public static String cachedDeviceId;

    public static String getDeviceId(Context ctx) {
        // Only the first call does the lookup; later calls return the cached value even when they
        // pass a different Context.
        if (cachedDeviceId == null) {
            String id = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
            if (id == null || id.equals("9774d56d682e549c")) {
                String serialNumber = null;
                try {
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    serialNumber = (String) c.getMethod("get", String.class).invoke(c, "ro.serialno");
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                }
                // A reflection exception or an empty property leaves this test false, so the
                // build-info digest is used.
                if (serialNumber != null && serialNumber.length() > 0) {
                    cachedDeviceId = serialNumber;
                } else {
                    // For example, manufacturer X, device d and model M give "X d - 'M'" as the
                    // text that is hashed.
                    String str = Build.MANUFACTURER + " " + Build.DEVICE + " - '" + Build.MODEL + "'";
                    Intrinsics.checkNotNullParameter(str, "value");
                    byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    cachedDeviceId = DigestUtils.digest("SHA-1", bytes);
                }
            } else {
                cachedDeviceId = id;
            }
        }
        return cachedDeviceId;
    }

    public static String getHashedDeviceId(Context ctx) {
        String deviceId = getDeviceId(ctx);
        Intrinsics.checkNotNullParameter(deviceId, "value");
        byte[] bytes = deviceId.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // This digests the chosen id, so on the fallback path the result is a digest of a digest.
        return DigestUtils.digest("SHA-1", bytes);
    }
}
