package de.rendavia.mticket.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * A class that provides methods to handle permission related methods.
 * This class can not be constructed. Please use the provided static methods instead.
 */
public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    private PermissionUtils() {
        // static only methods will follow
    }

    /**
     * Checks if the given application requests the <b>READ_CONTACTS</b> permission in its Manifest.
     *
     * @param context
     * @return <code>true</code> if the READ_CONTACTS permission is requested, <code>false</code> otherwise
     */
    public static boolean hasContactsPermission(Context context) {
        // Only checks the declaration in the manifest; whether the user granted it is checked by
        // isPermissionGranted.
        return hasManifestPermission(context, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Checks if the given application requests a certain permission in its Manifest.
     *
     * @param context
     * @param permission the permission to look for
     * @return <code>true</code> if the given permission is requested, <code>false</code> otherwise
     */
    public static boolean hasManifestPermission(Context context, String permission) {
        try {
            // GET_PERMISSIONS is needed, otherwise requestedPermissions is not filled in.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            // requestedPermissions is null when the manifest declares no permissions.
            if (packageInfo.requestedPermissions != null) {
                for (String requestedPermission : packageInfo.requestedPermissions) {
                    if (permission.equals(requestedPermission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the error is logged and the permission
            // counts as not declared.
            LogCat.stackTrace(TAG, e);
        }

        return false;
    }

    /**
     * @param fragment caller of the method
     * @param permission which should be requested if not already granted
     * @param requestCode code which will be used by the method to handle the result
     * @return true if the permission is granted without requesting it
     */
    public static boolean isPermissionGranted(Fragment fragment, String permission, int requestCode) {
        // The fragment must be attached, since both its context and requestPermissions need a
        // host.
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A false return means a request was started, not that the permission was denied. The
        // outcome arrives in the fragment's onRequestPermissionsResult with requestCode.
        fragment.requestPermissions(new String[]{ permission }, requestCode);
        return false;
    }

}
