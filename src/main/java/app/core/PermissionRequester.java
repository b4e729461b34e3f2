/*
 * requestPermissions checks a permission array, notifies the activity if it implements
 * PermissionRequestListener, and then requests the permissions through the API 23 activity call.
 * The nested classes are thin static wrappers around Activity and PackageManager methods. Null or
 * empty entries abort with IllegalArgumentException. Below API 33, POST_NOTIFICATIONS entries are
 * marked, and if every entry is marked the method returns without requesting anything.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PermissionRequester extends ContextSupport {

  public static final int DEFAULT_REQUEST_CODE = 0;

  public static void requestPermissions(Activity activity, String[] permissions, int i) {
    Set<Integer> indicesToRemove = new HashSet<>();

    // Every entry is checked before anything is requested, so one empty entry anywhere aborts the
    // whole call.
    for (int requested = 0; requested < permissions.length; requested++) {
      String permission = permissions[requested];
      // TextUtils.isEmpty treats both null and "" as empty.
      if (!TextUtils.isEmpty(permission)) {
        if (Build.VERSION.SDK_INT < 33
            && TextUtils.equals(permissions[requested], "android.permission.POST_NOTIFICATIONS")) {
          indicesToRemove.add(requested);
        }
      } else {
        // The message lists the whole array, to show which request held the bad value.
        throw new IllegalArgumentException(
            MessageFormatter.join(
                new StringBuilder("Permission request for permissions "),
                Arrays.toString(permissions),
                " must not contain null or empty values"));
      }
    }
    int indicesREmoved = indicesToRemove.size();
    String[] strings = indicesREmoved > 0 ? new String[permissions.length - indicesREmoved] : permissions;

    if (indicesREmoved > 0) {
      // Example: on API 32, [POST_NOTIFICATIONS] alone marks one of one entries, so neither the
      // listener nor the request runs. [CAMERA, POST_NOTIFICATIONS] carries on.
      if (indicesREmoved == permissions.length) {
        return;
      }

      int indices = 0;
      for (int index = 0; index < permissions.length; index += 1) {
        if (!indicesToRemove.contains(index)) {
          strings[indices] = permissions[index];
          indices += 1;
        }
      }
    }

    // The listener is told before the request is dispatched.
    if (activity instanceof PermissionRequestListener) {
      ((PermissionRequestListener) activity).onPermissionsRequested();
    }

    // The original array is requested, not the filtered copy.
    ActivityApi23.requestPermissions(activity, permissions, i);
  }

  public interface PermissionRequestListener {
    void onPermissionsRequested();
  }

  public static final class ActivityApi16 {

    public static void startActivityForResult(
        final Activity activity, final Intent intent, final int i, final Bundle bundle) {
      activity.startActivityForResult(intent, i, bundle);
    }

    public static void startIntentSenderForResult(
        final Activity activity,
        final IntentSender intentSender,
        final int i,
        final Intent intent,
        final int i2,
        final int i3,
        final int i4,
        final Bundle bundle)
        throws IntentSender.SendIntentException {
      activity.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }

    public static void finishAffinity(Activity activity) {
      activity.finishAffinity();
    }
  }

  public static final class ActivityApi23 {

    public static boolean shouldShowRationale(
        final Activity activity, final String permission) {
      return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * listener must implement OnSharedElementsReadyListener, or the cast throws
     * ClassCastException.
     */
    public static void notifySharedElementsReady(Object listener) {
      ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
    }

    /**
     * Activity.requestPermissions exists only from API 23.
     */
    public static void requestPermissions(Activity activity,
        String[] permissions, int requestCode) {
      activity.requestPermissions(permissions, requestCode);
    }
  }

  public static final class ActivityApi30 {

    /**
     * Looks up PackageManager's shouldShowRequestPermissionRationale(String) by reflection and
     * calls it on the application's package manager. If the method is missing, throws or is
     * inaccessible, it falls back to the activity's own check.
     */
    @SuppressLint({"BanUncheckedReflection"})
    public static boolean shouldShowRationaleReflective(Activity activity,
        String permission) {
      try {
        PackageManager packageManager = activity.getApplication().getPackageManager();
        Method shouldShowRequestPermissionRationale = PackageManager.class
            .getMethod("shouldShowRequestPermissionRationale", String.class);
        return (Boolean)
            shouldShowRequestPermissionRationale.invoke(packageManager, permission);
      } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        return activity.shouldShowRequestPermissionRationale(permission);
      }
    }

    public static boolean wasLaunchedFromBubble(Activity activity) {
      return activity.isLaunchedFromBubble();
    }
  }

  public static final class RationaleHelper {
    public static boolean shouldShowRationale(Activity activity,
        String permission) {
      return activity.shouldShowRequestPermissionRationale(permission);
    }
  }

  public static final class TransitionHelper {

    public static void finishAfterTransition(Activity activity) {
      activity.finishAfterTransition();
    }

    public static void setEnterSharedElementCallback(Activity activity,
        SharedElementCallback callback) {
      activity.setEnterSharedElementCallback(callback);
    }

    public static void setExitSharedElementCallback(Activity activity,
        SharedElementCallback callback) {
      activity.setExitSharedElementCallback(callback);
    }

    public static void postponeEnterTransition(Activity activity) {
      activity.postponeEnterTransition();
    }

    public static void startPostponedEnterTransition(
        Activity activity) {
      activity.startPostponedEnterTransition();
    }
  }
}
