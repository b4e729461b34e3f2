/*
 * Routes a dialog button click to one of six handlers chosen by the kind number. Kinds 0 to 2
 * navigate back from their fragment, 3 handles the location permission prompt, 4 opens an image
 * picker, and any other kind runs the cart fragment's callback. The target must be of the class
 * that its kind casts to; otherwise onClick throws ClassCastException.
 */
package app.core;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Dialog click listener that forwards the click to one of several targets, chosen by kind.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

  /**
   * Selects the handler in onClick; values other than 0 to 4 fall through to the cart case.
   */
  public final int kind;
  public final Object target;

  public DialogClickListener(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {

    switch (kind) {
      case 0:
        onDialogClick((CustomerDataFragment) target, which);
        break;

      case 1:
        onDialogClick((LinkExternalEntitlementFragment) target, which);
        break;

      case 2:
        onDialogClick((PasswordChangeFragment) target, which);
        break;

      case 3:
        onDialogClick((LocationPermissionTask) target, which);
        break;

      case 4:
        onDialogClick((ProfileImageViewType) target, which);
        break;

      default:
        onDialogClick((CartProductFragment) target, which);
    }
  }

  /**
   * The three navigate-back handlers ignore which, so any button closes the screen.
   */
  private static void onDialogClick(final CustomerDataFragment target, final int which) {
    target.navigateBack();
  }

  private static void onDialogClick(final LinkExternalEntitlementFragment target, final int which) {
    target.navigateBack();
  }

  private static void onDialogClick(final PasswordChangeFragment target, final int which) {
    target.navigateBack();
  }

  /**
   * Every button except negative first stores true for the station geolocation checkbox. Neutral
   * then opens the system location settings and positive requests coarse location, so negative
   * changes nothing.
   */
  private static void onDialogClick(final LocationPermissionTask target, final int which) {

    if (which != DialogInterface.BUTTON_NEGATIVE) {
      skipLocationRationaleQuestion(target.context);
    }

    if (which == DialogInterface.BUTTON_NEUTRAL) {
      enableLocationInGlobalSettings(target.context);
    } else if (which == DialogInterface.BUTTON_POSITIVE) {
      requestLocationPermission(target);
    }
  }

  private static void skipLocationRationaleQuestion(final Context context) {
    PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true);
  }

  private static void enableLocationInGlobalSettings(final Context context) {
    context.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }

  private static void requestLocationPermission(final LocationPermissionTask target) {
    // Request code 0 is the code the permission result callback receives for this request.
    target.cachedRenderer.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
  }

  private static void onDialogClick(final ProfileImageViewType target, final int which) {
    try {
      // On API 33 (TIRAMISU) and newer the system photo picker is used; older versions get a
      // generic pick intent limited to image MIME types. Request code 11 identifies the result.
      target.startActivityForResult(
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
              ? new Intent(MediaStore.ACTION_PICK_IMAGES)
              : new Intent(Intent.ACTION_PICK, null).setType("image/*"),
          11);
    } catch (final ActivityNotFoundException e) {
      // If no installed activity can handle the intent, an error dialog is shown instead of
      // letting the exception escape.
      ErrorDialogFactory.create(target.getContext2(), R.string.eos_ms_tickeos_msg_image_pick_activity_not_found).show();
    }
  }

  /**
   * The button pressed is ignored; the click always goes to the fragment's static callback.
   */
  private static void onDialogClick(final CartProductFragment target, final int which) {
    CartProductFragment.createView$lambda$1(target);
  }
}
