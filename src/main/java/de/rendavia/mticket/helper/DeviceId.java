/*
 * Produces an identifier for the device and caches it in a static field for the life of the
 * process. The identifier is the Android ID, unless that is null or equals one fixed value. In
 * that case it is the serial number read through reflection from system properties. If the serial
 * is also missing or empty, it is the SHA-1 of a string built from the manufacturer, device and
 * model. getHashedDeviceId applies SHA-1 on top of that result.
 */
package de.rendavia.mticket.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import de.rendavia.mticket.crypto.HashAlgorithms;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceId {

	private static final String TAG = "DeviceId";
    /**
     * Null until the first getUniqueId call. After that it is returned as is, so the context
     * passed in later calls is not used.
     */
    private static String mUniqueId;

    private DeviceId() { }

	private static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
	}

	private static String getDeviceName() {
		// Builds a string of the form MANUFACTURER DEVICE - 'MODEL'. For example, "Acme", "x1" and
		// "X One" give "Acme x1 - 'X One'".
		return new StringBuilder().append(Build.MANUFACTURER).append(" ")
                .append(Build.DEVICE).append(" - '").append(Build.MODEL)
                .append("'").toString();
	}

	// hidden api way to retrieve the serial number
	private static String getDeviceSerial() {
        String serial = null;
        @SuppressLint("PrivateApi") Class<?> cl;

        try {
            cl = Class.forName("android.os.SystemProperties");
            Method get = cl.getMethod("get",String.class);
            // The "get" method is static, so the receiver passed to invoke is ignored. Any of the
            // reflective exceptions caught below leaves serial null.
            serial = (String)get.invoke(cl, "ro.serialno");
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
            // serial stays null
        }

        return serial;
	}

    public static String getHashedDeviceId(Context context) {
        // When the unique id is the device-name fallback, which is already a SHA-1 hash, this
        // hashes it a second time.
        return HashAlgorithms.getSha1(getUniqueId(context));
    }

	public static String getUniqueId(Context context) {
        if (mUniqueId == null) {
            final String androidId = getAndroidId(context);
            // Falls through to the serial lookup when the Android ID is null or equals this one
            // fixed value.
            if (androidId != null && !androidId.equals("9774d56d682e549c")) {
                mUniqueId = androidId;
            } else {
                final String serial = getDeviceSerial();
                // An empty serial is treated the same as a missing one.
                if (serial == null || serial.length() <= 0) {
                    // last fallback is the device name as a sha-1 hash
                    mUniqueId = HashAlgorithms.getSha1(getDeviceName());
                } else {
                    mUniqueId = serial;
                }
            }
        }
        return mUniqueId;
	}
}
