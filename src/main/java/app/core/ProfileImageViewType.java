/*
 * Controls a form field for a profile picture. The user picks an image from the gallery or takes
 * one with the camera. The image is rotated by its EXIF orientation, scaled down to the field's
 * size limits and kept as the current bitmap. Results arrive in onActivityResult by request code.
 * The camera writes to a temporary cache file exposed through a FileProvider URI, whose access is
 * granted before the capture and revoked after it. refreshPreview shows the bitmap as the list
 * item's avatar, writeState serializes it as Base64 PNG, and the save and restore callbacks carry
 * it across recreation through shared preferences.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.PermissionUtils;

import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ProfileImageViewType extends FormFieldController {
    /**
     * The current image, or null when the field is empty. A replaced image is recycled, so an old
     * instance must not be held on to.
     */
    public Bitmap bitmap;
    /**
     * The content URI of the camera's output file. It is set between launchCamera and the capture
     * result, and its grants are revoked whenever it is cleared.
     */
    public Uri tempUri = null;
    /**
     * The absolute path of the camera output file in the cache directory. It is deleted once
     * decoded, or when a new capture starts.
     */
    public String tempFile = null;
    public EosUiListItemAdapter viewHolder;
    /**
     * Set whenever the bitmap changes, so refreshPreview rebuilds the avatar drawable only once
     * per change.
     */
    public boolean needsRefresh = true;
    /**
     * The EXIF orientation of the image being loaded, which scaleAndSetBitmap reads to choose a
     * rotation. It keeps the previous value unless a result updates it.
     */
    public int orientation;
    public boolean userSetValue = false;
    /**
     * When false, writeState sends the marker keep instead of image data.
     */
    public boolean modified;
    public boolean editable = true;
    /**
     * A gallery URI left waiting on a storage permission request. lock loads it once and clears
     * it.
     */
    public Uri selectedUri = null;

    public ProfileImageViewType(@NonNull TicketView fieldManager) {
        super(fieldManager);
    }

    /**
     * Returns a filtered, rotated copy and recycles the input, so the bitmap passed in must not be
     * used afterwards. For example, a 4000x3000 image turned by 90 comes back 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) throws IOException {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotatedBitmap;
    }

    @Override
    public boolean isEmpty(boolean force) {
        // Empty means no decoded bitmap, whatever force is and whether or not a string value is
        // stored.
        return bitmap == null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 12 is the camera permission request from launchCamera, and its result retries the
        // launch only once the permission is granted. Code 10 is the capture and code 11 the gallery pick.
        if (requestCode == 12) {
            if (ContextCompat.checkSelfPermission(getContext2(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            }
        } else if (requestCode == 10) {
            // -- Camera Activity result --
            if (tempUri != null) {
                // A pending grant from the launch is revoked first, even when the capture was
                // cancelled. The temp file is deleted only on success.
                getContext2().revokeUriPermission(tempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                tempUri = null;
            }
            if (resultCode == Activity.RESULT_OK) {
                userSetValue = true;
                // -- find orientation --
                try {
                    // Orientation defaults to 1 (normal) when the tag is absent. If the read
                    // fails, the previous value stays in place.
                    orientation = new ExifInterface(tempFile).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // -- try to decode --
                Bitmap bitmap = BitmapFactory.decodeFile(tempFile);
                // scaleAndSetBitmap draws into a new bitmap, so the decoded source can be recycled
                // right after.
                scaleAndSetBitmap(bitmap);
                bitmap.recycle();
                if (tempUri != null) {
                    getContext2().revokeUriPermission(tempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    tempUri = null;
                }
                // The capture file is deleted once decoded, so the cache does not keep one file
                // per photo.
                if (tempFile != null) {
                    //noinspection ResultOfMethodCallIgnored
                    new File(tempFile).delete();
                    tempFile = null;
                }
            }
        } else if (requestCode == 11) {
            // -- Pick Image from Gallery Result --
            if (resultCode == Activity.RESULT_OK) {
                userSetValue = true;
                // If the result carries no URI, nothing is loaded, although userSetValue has
                // already been set.
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // Reset to normal first, so a stream that cannot be opened or read leaves the
                    // image unrotated instead of reusing an earlier orientation.
                    orientation = ExifInterface.ORIENTATION_NORMAL;
                    try (InputStream exifStream = getContext2().getContentResolver().openInputStream(imageUri)) {
                        if (exifStream != null) {
                            orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        }
                    } catch (IOException | SecurityException e) {
                        e.printStackTrace();
                    }
                    // Passing true lets a SecurityException lead to a permission prompt.
                    tryLoadExternalImage(true, imageUri);
                }
            }
        }
    }

    @NonNull
    @Override
    public InputFieldView createView(@NonNull LayoutInflater inflater, @NonNull BaseLayoutField layoutField) {
        // Builds an avatar-style list item and keeps its adapter in viewHolder. refreshPreview and
        // applyToView use viewHolder, so they need createView to have run first.
        EosUiListItem itemView = new EosUiListItem(getContext2(), null, R.attr.eosUiListItemAvatarStyle);
        viewHolder = new EosUiListItemAdapter(itemView);
        viewHolder.setHeadline(layoutField.getLabel());
        viewHolder.setLeftIconRes(R.drawable.eos_ui_ic_placeholder_image);
        return viewHolder;
    }

    /**
     * Opens the URI through the content resolver and decodes it. A stream that decodes to null is
     * only logged and leaves the current bitmap in place. A missing file surfaces as
     * FileNotFoundException and a denied read as SecurityException, and tryLoadExternalImage
     * handles both.
     */
    public void loadImageFromUri(Uri uri) throws FileNotFoundException {
        InputStream stream = null;
        try {
            stream = getContext2().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap != null) {
                scaleAndSetBitmap(bitmap);
                bitmap.recycle();
            } else {
                Logger2.log("ViewTypeProfileImage", "loadImage: failed to decode image");
            }
        } finally {
            if (stream != null) {
                // Close errors are logged and not rethrown, so they do not hide the outcome of the
                // decode.
                try {
                    stream.close();
                } catch (IOException e) {
                    Logger2.error("ViewTypeProfileImage", e);
                }
            }
        }
    }

    @Override
    public void lock() {
        // Once locked, a gallery URI still waiting on a permission is loaded one last time without
        // asking again. It is cleared first, so it cannot be loaded twice.
        locked = true;
        Uri uri = selectedUri;
        selectedUri = null;
        if (uri != null) {
            tryLoadExternalImage(false, uri);
        }
    }

    /**
     * Passing the bitmap already held does nothing. Otherwise the old bitmap is recycled, the
     * field is marked modified, the stored string value is dropped through clearValue and the
     * avatar is refreshed. Unlike scaleAndSetBitmap, this does not notify the field manager.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == this.bitmap) {
            return;
        }
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        modified = true;
        clearValue();
        this.bitmap = bitmap;
        needsRefresh = true;
        refreshPreview();
    }

    /**
     * Fits the image into the field's width and height limits. A missing or non-positive limit
     * counts as unset, both unset gives a 512 by 512 box, and one unset copies the other. For
     * example, width 300 with no height gives a 300 by 300 box.
     */
    public void scaleAndSetBitmap(Bitmap bitmap) {
        TicketView fieldManager = this.fieldManager;
        Integer widthLimit = fieldManager.field.parseContent().getWidth();
        int maxWidth = widthLimit != null ? widthLimit : 0;
        if (maxWidth <= 0) {
            maxWidth = 0;
        }
        // intent the height constraint to the same size of Width on default
        Integer heightLimit = fieldManager.field.parseContent().getHeight();
        int maxHeight = heightLimit != null ? heightLimit : 0;
        if (maxHeight <= 0) {
            maxHeight = 0;
        }
        if (maxWidth == 0 && maxHeight == 0) {
            maxWidth = maxHeight = 512;
        } else if (maxWidth == 0) {
            maxWidth = maxHeight;
        } else if (maxHeight == 0) {
            maxHeight = maxWidth;
        }
        // The old bitmap is recycled before the new one is built, since it is always replaced
        // below.
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        try {
            // Only rotations by 90, 180 and 270 are applied. Mirrored and any other EXIF values
            // leave the pixels as they are.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
                default:
                    break;
            }
        } catch (IOException ex) {
            Logger2.error("ViewTypeProfileImage", ex);
        }
        // constraint to the max or the bitmap size
        maxWidth = Math.min(maxWidth, bitmap.getWidth());
        maxHeight = Math.min(maxHeight, bitmap.getHeight());
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // The smaller of the two ratios is used, capped at 1, so the image is never enlarged.
        // Example: 2000x1000 with a 512 box gives ratios 0.256 and 0.512, so the factor is 0.256
        // and the result is 512x256.
        float factor = Math.min((float) maxWidth / width, (float) maxHeight / height);
        if (factor > 1) {
            factor = 1;
        }
        // The result is always a fresh ARGB_8888 bitmap, even when the factor is 1, and it keeps
        // the source's density. Sizes are truncated to whole pixels.
        Bitmap scaledBitmap = Bitmap.createBitmap((int) (width * factor), (int) (height * factor), Bitmap.Config.ARGB_8888);
        scaledBitmap.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(scaledBitmap);
        // keep the background transparent before drawing the scaled image
        canvas.drawColor(Color.TRANSPARENT);
        canvas.scale(factor, factor);
        canvas.drawBitmap(bitmap, 0, 0, null);
        this.bitmap = scaledBitmap;
        this.needsRefresh = true;
        this.modified = true;
        clearValue();
        refreshPreview();

        // notifyChanged runs only here, after the scaled image is in place, so listeners see the
        // new value.
        fieldManager.notifyChanged();
    }

    /**
     * Prepares a fresh cache file and FileProvider URI for the capture, discarding any earlier
     * pair, then starts the camera with request 10. If the camera permission is declared but not
     * granted, it asks for it instead and returns. The retry after the grant replaces that file
     * and URI with new ones.
     */
    public void launchCamera() {
        Intent snapIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (tempUri != null) {
            getContext2().revokeUriPermission(tempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            tempUri = null;
        }
        if (tempFile != null) {
            //noinspection ResultOfMethodCallIgnored
            new File(tempFile).delete();
            tempFile = null;
        }

        File cacheDir = new File(getContext2().getCacheDir(), "tickeos_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The current time in the name keeps each capture file distinct.
        File outputFile = new File(cacheDir, "profile_" + System.currentTimeMillis() + ".jpg");
        tempFile = outputFile.getAbsolutePath();
        // The authority is the package name plus a fixed suffix, and FileProvider resolves it
        // against the provider the app declares.
        tempUri = FileProvider.getUriForFile(getContext2(), getContext2().getPackageName() + ".tickeos_fileprovider", outputFile);
        snapIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        snapIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // resolveActivity returns null when no app handles image capture, which leads to the error
        // dialog below.
        ComponentName componentName = snapIntent.resolveActivity(getContext2().getPackageManager());
        if (componentName != null) {
            // CAMERA is requested only when a rationale is due and the permission is missing. Its
            // result comes back as request 12, which calls launchCamera again once granted.
            if (PermissionUtils.hasManifestPermission(getContext2(), Manifest.permission.CAMERA)) {
                if (ContextCompat.checkSelfPermission(getContext2(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    fieldManager.fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 12);
                    return;
                }
            }

            // Grants the resolved camera app explicit read and write access to the output URI, on
            // top of the intent flags.
            getContext2().grantUriPermission(componentName.getPackageName(), tempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            tempUri = tempUri;
            // Pinning the component sends the intent to the app that received the grant.
            snapIntent.setComponent(componentName);//here is set your activity to open
            startActivityForResult(snapIntent, 10);
        } else {
            EosAlertDialogBuilder dialog = ErrorDialogFactory.create(getContext2(), de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_msg_capture_activity_not_found);
            dialog.show();
        }
    }

    /**
     * Loads the image and turns a SecurityException into one of several outcomes, depending on the
     * permission state. If READ_MEDIA_IMAGES is not declared, only a warning is logged. If it is
     * declared but not granted, a rationale dialog or a queued permission request follows, but
     * only when allowRequest is true. If it is granted and the load still failed, a toast is
     * shown.
     */
    public void tryLoadExternalImage(boolean allowRequest, Uri uri) {
        try {
            loadImageFromUri(uri);
        } catch (FileNotFoundException e) {
            Logger2.error("ViewTypeProfileImage", e);
        } catch (SecurityException e) {
            if (!PermissionUtils.hasManifestPermission(getContext2(), Manifest.permission.READ_MEDIA_IMAGES)) {
                Logger2.warn("ViewTypeProfileImage", "tryLoadExternalImage: permission READ_EXTERNAL_STORAGE is not enabled");
            } else if (ContextCompat.checkSelfPermission(getContext2(), Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                if (allowRequest) {
                    TicketView fieldManager = this.fieldManager;
                    if (fieldManager.fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                        // The rationale path does not keep the URI in the field. The dialog's
                        // listener receives it instead.
                        selectedUri = null;
                        EosAlertDialogBuilder dialog = DialogBuilderFactory.create(getContext2(), de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_title_need_permission_storage, de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_msg_permission_required_profilepicture);
                        dialog.setPositiveButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_cancel, null);
                        dialog.setNeutralButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_set, new PermissionDialogListener(2, this, uri));
                        dialog.show();
                    } else {
                        // The URI is parked in selectedUri, so it can be loaded after the request,
                        // for example by lock.
                        selectedUri = uri;
                        fieldManager.fragment.addPermissionRequest(Manifest.permission.READ_MEDIA_IMAGES);
                    }
                }
            } else {
                Logger2.warn("ViewTypeProfileImage", "tryLoadExternalImage: permission is enabled but load failed");
                Toast.makeText(getContext2(), de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_msg_image_pick_permission_denied, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onAction(@NonNull InputFieldView view) {
        EosAlertDialogBuilder builder = DialogBuilderFactory.create(getContext2(), getContext2().getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_msg_pick_or_capture_profileimage));
        builder.setNeutralButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_btn_profileimage_pick, new DialogClickListener(4, this));
        builder.setNegativeButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_btn_profileimage_capture, new NegativeButtonListener(5, this));
        // The delete button appears only when there is a bitmap to delete.
        if (bitmap != null) {
            builder.setPositiveButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_btn_delete, new ActionClickListener(6, this));
        }
        builder.show();
    }

    @Override
    public void writeState(@NonNull JsonObject root, boolean isConfirmation, boolean forceHidden) {
        // Writes nothing when the field is not editable or holds no bitmap. An unmodified bitmap
        // is written as the marker keep, which setValue also skips. A modified one is written as
        // Base64 without line breaks.
        if (editable && bitmap != null) {
            if (!modified) {
                saveValue(root, "keep");
            } else {
                byte[] dataBytes = null;
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The quality argument has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    dataBytes = byteArrayOutputStream.toByteArray();
                }
                saveValue(root, Base64.encodeToString(dataBytes, Base64.NO_WRAP));
            }
        }
    }

    @Override
    public void onRestoreState(@NonNull Bundle savedInstanceState) {
        // The camera temp URI and path are restored, so a capture result that arrives after
        // recreation can still be decoded and cleaned up.
        tempUri = savedInstanceState.getParcelable(buildKey(ProfileImageViewType.class, "TEMP_URI"));
        tempFile = savedInstanceState.getString(buildKey(ProfileImageViewType.class, "TEMP_FILE"));
        if (getContext2() != null) {
            SharedPreferences preferences = getContext2().getSharedPreferences("viewTypeProfileImage", Context.MODE_PRIVATE);
            String key = savedInstanceState.getString(buildKey(ProfileImageViewType.class, "BITMAP"));
            // The bundle holds only a preference key. The image data is read from shared
            // preferences, and the entry is removed once read, so each saved image is restored
            // only once.
            if (key != null) {
                String bitmapString = preferences.getString(key, null);
                byte[] dataBytes = Base64.decode(bitmapString, Base64.NO_WRAP);
                bitmap = BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.length);
                // remove this image's temporary preference
                preferences.edit().remove(key).apply();
            }
        }
        userSetValue = savedInstanceState.getBoolean(buildKey(ProfileImageViewType.class, "USER_SET_VALUE"));
        modified = savedInstanceState.getBoolean(buildKey(ProfileImageViewType.class, "VALUE_IS_MODIFIED"));
        selectedUri = savedInstanceState.getParcelable(buildKey(ProfileImageViewType.class, "SELECTED_URI"));
        // Forces the avatar to be rebuilt from the restored bitmap, or from the default image.
        needsRefresh = true;
        refreshPreview();
    }

    @Override
    public void onSaveState(@NonNull Bundle outState) {
        outState.putParcelable(buildKey(ProfileImageViewType.class, "TEMP_URI"), tempUri);
        outState.putString(buildKey(ProfileImageViewType.class, "TEMP_FILE"), tempFile);
        if (getContext2() != null) {
            SharedPreferences.Editor editor = getContext2().getSharedPreferences("viewTypeProfileImage", Context.MODE_PRIVATE).edit();
            // Here the image is JPEG, unlike the PNG that writeState sends, so a restored image
            // has been re-compressed.
            if (bitmap != null) {
                // store bitmap in private preferences and just store the key
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] dataArray = byteArrayOutputStream.toByteArray();
                String dataString = Base64.encodeToString(dataArray, Base64.NO_WRAP);
                byte[] dataStringBytes = dataString.getBytes(StandardCharsets.UTF_8);
                // The key is a SHA-512 digest of the encoded data, so saving the same bitmap twice
                // overwrites one entry instead of adding another.
                String hashKey = DigestUtils.digest("SHA-512", dataStringBytes);
                editor.putString(hashKey, dataString);
                outState.putString(buildKey(ProfileImageViewType.class, "BITMAP"), hashKey);
            } else {
                // With no bitmap, the bundle gets no BITMAP key, so onRestoreState leaves the
                // bitmap untouched.
                editor.putString(buildKey(ProfileImageViewType.class, "BITMAP"), null);
            }
            editor.apply();
        }
        outState.putBoolean(buildKey(ProfileImageViewType.class, "USER_SET_VALUE"), userSetValue);
        outState.putBoolean(buildKey(ProfileImageViewType.class, "VALUE_IS_MODIFIED"), modified);
        outState.putParcelable(buildKey(ProfileImageViewType.class, "SELECTED_URI"), selectedUri);
    }

    @Override
    public void applyToView(@NonNull InputFieldView view, @NonNull String keyCode, int extra) {
        // An extra of 1 refreshes the preview before the base class applies the view. The headline
        // is then set from the field label on every call.
        if (extra == 1) {
            refreshPreview();
        }
        super.applyToView(view, keyCode, extra);
        viewHolder.setHeadline(fieldManager.field.getLabel());
    }

    @Override
    public void setValue(String svalue) {
        if (view != null) {
            view.clearError();
        }
        // Clears any error and the stored value. A null value or the marker keep leaves the
        // current bitmap as it is.
        clearValue();
        if (svalue != null && !"keep".equals(svalue)) {
            // convert bitmap
            byte[] dataBytes = Base64.decode(svalue, Base64.DEFAULT);

            // only decode when no bitmap is set yet
            if (bitmap == null) {
                String defaultValue = getDefaultValue();
                // A value equal to the default counts as unmodified, so writeState later sends
                // keep for it.
                modified = !svalue.equals(defaultValue != null ? defaultValue : "");
                bitmap = BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.length);
                needsRefresh = true;
                fieldManager.notifyChanged();
            }
        }
        refreshPreview();
    }

    /**
     * With no bitmap but a stored string value, decodes that Base64 string into the bitmap through
     * setBitmap and clears the string. With neither, it shows the default user image. With a
     * bitmap, it rebuilds the avatar only when needsRefresh is set. The headline falls back to the
     * edit hint when no field label is available.
     */
    public void refreshPreview() {
        if (bitmap == null) {
            if (hasValue()) {
                byte[] dataBytes = Base64.decode(currentValue, Base64.NO_WRAP);
                setBitmap(BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.length));
                viewHolder.setAvatar(new BitmapDrawable(getResources2(), bitmap), false);
                currentValue = null;
            } else {
                viewHolder.setAvatar(ResourcesCompat.getDrawable(getResources2(), de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.eos_ms_tickeos_default_user_image, getContext2().getTheme()), false);
            }
        } else {
            if (needsRefresh) {
                BitmapDrawable drawable = new BitmapDrawable(getResources2(), bitmap);
                viewHolder.setAvatar(drawable, false);
                needsRefresh = false;
            }

        }
        TicketView fieldManager = this.fieldManager;
        if (fieldManager != null && fieldManager.field != null && fieldManager.field.getLabel() != null) {
            viewHolder.setHeadline(fieldManager.field.getLabel());
        } else {
            viewHolder.setHeadline(getResources2().getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_fieldhint_profileimage_edit));
        }


    }

}
