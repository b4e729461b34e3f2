/*
 * Static helpers for the contacts and fine-location permissions. requestLocationPermission returns
 * true at once when location is granted. Otherwise it sends the system request the first time or
 * when a rationale is due, and later shows a denial dialog instead, returning false in every such
 * case. "Asked" flags in AppPreferences carry that choice across restarts.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class PermissionUtils {
    public static void showContactsPermissionDialog(TimetableSearchFragment timetableSearchFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(timetableSearchFragment.getContext());
        // The positive button has no listener of its own; dismissing the dialog in any way reaches
        // DismissListener, which is given the fragment.
        builder.setTitle(R.string.permission_dialog_contacts_title).setMessage(R.string.permission_dialog_contacts_message1).setPositiveButton(R.string.next, null);
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(new DismissListener(timetableSearchFragment));
        dialog.show();
    }

    public static boolean hasLocationPermission(Context context) {
        return context.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean requestLocationPermission(int i, androidx.fragment.app.Fragment fragment) {
        String[] strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        // Goes through the fragment's activity, so the fragment must be attached when this is
        // called.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (fragment.getActivity().shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            // commit() writes synchronously, so the flag is stored before the request is sent.
            AppPreferences.getInstance().preferences.edit().putBoolean("permission_location_asked", true).commit();
            fragment.requestPermissions(strArr, i);
        } else if (!AppPreferences.getInstance().preferences.getBoolean("permission_location_asked", false)) {
            AppPreferences.getInstance().preferences.edit().putBoolean("permission_location_asked", true).commit();
            fragment.requestPermissions(strArr, i);
        } else {
            new AlertDialog.Builder(fragment.getContext()).setTitle(R.string.permission_denied_dialog_location_title).setMessage(R.string.permission_denied_dialog_location_message1).setNegativeButton(R.string.cancel, null).create().show();
        }
        return false;
    }

    public static void requestContactsPermission(androidx.fragment.app.Fragment fragment) {
        AppPreferences.getInstance().preferences.edit().putBoolean("permission_contacts_asked", true).commit();
        // Request code 1111 identifies this result in the fragment's onRequestPermissionsResult;
        // the asked flag is set before the request on every call.
        fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1111);
    }
}
