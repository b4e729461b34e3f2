package de.rendavia.mticket.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

/**
 * Utility class for information about the device.
 */
public class DeviceUtils {

    /**
     * -1 means not yet computed. Once computed, these values are kept for the life of the process.
     */
    private static int sCPUCount = -1;

    private static int sMemoryClass = -1;

    private static int sThreadPoolSize = -1;

    private DeviceUtils() {
    }

    public static String getAndroidVersion(final boolean withSdk) {
        String androidVersion = "Android " + Build.VERSION.RELEASE;
        if (withSdk) {
            androidVersion += " (SDK: " + Build.VERSION.SDK_INT + ")";
        }
        return androidVersion;
    }

    /**
     * Returns the path of the parent folder of the application's files
     * directory.
     *
     * @param context application's context
     * @return application's data folder path
     */
    public static String getAppPath(final Context context) {
        // The parent of the files directory is the app's data directory.
        return context.getApplicationContext().getFilesDir().getParentFile().getPath();
    }

    public static String getBuildNumber() {
        return Build.DISPLAY;
    }

    public static int getCPUCount() {
        if (sCPUCount < 0) {
            sCPUCount = Runtime.getRuntime().availableProcessors();
        }
        return sCPUCount;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns maximum number of threads for thread pool executor for this
     * device.
     *
     * @param context the app context
     * @return number of threads
     */
    public static int getMaxThreadPoolSize(final Context context) {
        if (sThreadPoolSize < 0) {
            // A memory class of 32 MB or less gets a single thread. Otherwise the size is CPU
            // count plus one, so 4 cores give 5.
            if (getMemoryClass(context) <= 32) {
                sThreadPoolSize = 1;
            } else {
                sThreadPoolSize = getCPUCount() + 1;
            }
        }
        return sThreadPoolSize;
    }

    /**
     * Check internet connection.
     *
     * @param context application context
     * @return true If Internet connection exists, false otherwise
     */
    public static boolean isConnectedToInternet(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        final NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // With no active network the capabilities are null, which is reported as no connection.
        if (networkCapabilities == null) {
            return false;
        }
        // This capability means the network claims internet access; it does not say the access has
        // been validated.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @SuppressLint("NewApi")
    public static int getMemoryClass(final Context context) {
        if (sMemoryClass < 0) {
            // Read from the first context passed in; later calls return the cached value.
            sMemoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                    .getMemoryClass();

        }
        return sMemoryClass;
    }

    public static String getModel(final boolean appendDeviceCode) {
        String model = Build.MODEL;
        if (appendDeviceCode) {
            model += " (" + Build.DEVICE + ")";
        }
        return model;
    }

}
