/*
 * Provides a form field for a profile picture. The user picks an image from a gallery app or
 * captures one with a camera app; the result is decoded, rotated by its EXIF orientation, scaled
 * into a width/height box taken from the field model and shown as an avatar in a list-item row.
 * The image is held either as raw encoded bytes or as a Bitmap, each derived lazily from the
 * other, and mDataIsSource marks which one is authoritative. Capture writes to a temporary cache
 * file exposed through FileProvider, and its URI grant is withdrawn when the result arrives; a
 * pick that fails with a SecurityException leads to a storage-permission request and a retry from
 * onResume. For JSON the field sends Base64 JPEG data, or a "keep" placeholder when the image is
 * unchanged, and saved instance state parks the image in SharedPreferences under a SHA-512 key.
 */
package de.rendavia.mticket.view.viewtypes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtils;
import de.rendavia.mticket.crypto.HashAlgorithms;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.validator.ImageDimensionValidator;
import de.rendavia.mticket.view.validator.ValidatorList;

import eos.MsThemeResources;
import eos.DrawableIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ViewTypeProfileImage extends ViewType {

    private static final String TAG = "ViewTypeProfileImage";

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 10;
    private static final int REQUEST_PICK = 11;
    private static final int CAMERA_PERMISSIONS = 3;
    /**
     * Works out to 12, distinct from REQUEST_CAPTURE (10) and REQUEST_PICK (11), so
     * onActivityResult can tell a camera-permission callback from a capture or pick result.
     */
    private static final int REQUEST_CAPTURE_PERMISSION = REQUEST_CAPTURE + 2;
    /**
     * SuppressLint silences the lint warning about a permission constant newer than the minimum
     * API level; the value feeds the manifest, runtime and rationale checks in
     * tryLoadExternalImage.
     */
    @SuppressLint("InlinedApi")
    private static final String PERM_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Bundle key for the URI waiting on a storage-permission grant, so the retry in onResume
     * survives recreation.
     */
    private static final String KEY_SELECTED_URI = "SELECTED_URI";

    /**
     * SharedPreferences file that holds Base64 images between save and restore; the Bundle carries
     * only the key into it.
     */
    private static final String SHARED_PREF_FILE_FOR_PARCEL = "viewTypeProfileImage";
    private static final String TAG_TEMP_URI = "TEMP_URI";
    private static final String TAG_TEMP_FILE = "TEMP_FILE";
    private static final String TAG_HAS_BITMAP = "HAS_BITMAP";
    private static final String TAG_DATA_IS_SOURCE = "DATA_IS_SOURCE";
    private static final String TAG_BITMAP = "BITMAP";
    private static final String TAG_IMAGE_DATA = "IMAGE_DATA";
    private static final String TAG_USER_SET_VALUE = "USER_SET_VALUE";
    private static final String TAG_VALUE_IS_MODIFIED = "VALUE_IS_MODIFIED";

    /**
     * Sent by putJsonValue instead of image data when the picture is unchanged, and treated by
     * forceSetValue as leaving the current image in place.
     */
    private static final String VALUE_PLACEHOLDER_KEEP = "keep";

    /**
     * EXIF orientation read from the last captured or picked image; setNormalizeBitmap rotates by
     * it, so it has to be set before the image is loaded.
     */
    private int mOrientation;
    /**
     * FileProvider URI of the current capture target; while non-null a grant may be outstanding,
     * which revokeGrantedUri withdraws.
     */
    private Uri mGrantedUri = null;
    /**
     * Absolute path of the temporary capture file, removed by deleteTempFile after the capture is
     * loaded or when a new target is generated.
     */
    private String mTempFileName = null;
    /**
     * mActualData and mActualBitmap hold the same image in encoded and decoded form; hasBitmap is
     * true when either is set, and getBitmap or getData fills in the missing one on demand.
     */
    private byte[] mActualData = null;
    private Bitmap mActualBitmap;
    /**
     * True when the bytes are authoritative (from forceSetValue or setData), false when the bitmap
     * is (loaded, scaled or set); saveInstanceState persists only the authoritative copy.
     */
    private boolean mDataIsSource;
    /**
     * Tells the private updateView to rebuild the avatar drawable; cleared after a rebuild so
     * later refreshes reuse the current drawable.
     */
    private boolean mNeedsUpdate = true;
    private EosUiViewHolderListItem mHolder;
    /**
     * Set when a capture or pick succeeds and carried through save and restore.
     */
    private boolean mUserSetValue = false;
    /**
     * Whether the value differs from what was supplied from outside; putJsonValue uses it to
     * choose between real data and the keep placeholder.
     */
    private boolean mValueIsModified;
    /**
     * When false, putJsonValue writes nothing for this field; changed through setPutJsonValue.
     */
    private boolean mPutJsonValue = true;
    /**
     * URI whose load failed for lack of storage permission; onResume consumes it once and retries
     * without prompting again.
     */
    private Uri mSelectedImageUri = null;

    public ViewTypeProfileImage(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Revokes the grant on the capture URI first, then deletes the file and forgets the path, so a
     * second call does nothing.
     */
    private void deleteTempFile() {
        revokeGrantedUri();

        if (mTempFileName != null) {
            (new File(mTempFileName)).delete();
            mTempFileName = null;
        }
    }

    /**
     * Replaces any previous capture target: the old file and grant are removed, then a fresh
     * timestamped JPEG path in the app cache is wrapped in a content URI that the camera app can
     * write to. getUriForFile throws unless a FileProvider with this authority is declared and its
     * paths cover the cache subdirectory.
     */
    private void genTempImageUri() {
        deleteTempFile();

        final String directory = "tickeos_cache";
        final File dirFile = new File(getContext().getCacheDir(), directory);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        final File file = new File(dirFile, "profile_" + System.currentTimeMillis() + ".jpg");

        mTempFileName = file.getAbsolutePath();
        mGrantedUri = FileProvider.getUriForFile(getContext(),
                getContext().getPackageName() + ".tickeos_fileprovider", file);
    }

    private String getStateTag(final String name) {
        return getStateTag(ViewTypeProfileImage.class, name);
    }

    /**
     * Opens the content URI and hands decoding to the InputStream overload. The stream is closed
     * even when decoding throws, and a failed close is only logged; FileNotFoundException and
     * SecurityException from openInputStream propagate to tryLoadExternalImage.
     */
    private void loadImage(final Uri uri) throws FileNotFoundException {
        InputStream inputStream = null;

        try {
            inputStream = getContext().getContentResolver().openInputStream(uri);
            loadImage(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogCat.stackTrace(TAG, e);
                }
            }
        }
    }

    /**
     * Withdraws the read/write grant given to the camera app in startImageCapture and clears the
     * field, so repeated calls do nothing.
     */
    private void revokeGrantedUri() {
        if (mGrantedUri != null) {
            getContext().revokeUriPermission(mGrantedUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mGrantedUri = null;
        }
    }

    /**
     * Returns a new rotated bitmap and recycles source, so callers must not touch source
     * afterwards; at 90 or 270 degrees the sides swap, turning 400x300 into 300x400.
     */
    private static Bitmap rotateImage(final Bitmap source, final int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        source.recycle();
        return rotatedBitmap;
    }

    /**
     * rotate the image if required.
     *
     * @param orientation of the bitmap
     */
    private static Bitmap rotateImageIfRequired(final Bitmap bitmap, final int orientation) {
        Bitmap bitmapFinal = bitmap;

        // Maps the orientation values handled here to a rotation: 6 gives 90, 3 gives 180 and 8
        // gives 270 degrees. Any other value returns the same bitmap object rather than a copy, so
        // only those three cases recycle the input.
        switch (orientation) {
            case 6:
                bitmapFinal = rotateImage(bitmap, 90);
                break;
            case 3:
                bitmapFinal = rotateImage(bitmap, 180);
                break;
            case 8:
                bitmapFinal = rotateImage(bitmap, 270);
                break;
            default:
                break;
        }

        return bitmapFinal;
    }

    /**
     * Uses the smaller of the two ratios, so the result fits inside the target box. Example: a
     * 2000x1000 source with a 512x512 target gives min(0.256, 0.512) = 0.256, so the result is
     * 512x256. With fill false the scale is capped at 1, so images are never enlarged.
     */
    private static Bitmap scaleBitmap(final Bitmap src, final int dstWidth, final int dstHeight, final boolean fill) {
        // Clamping each target side to the source side keeps both ratios at or below 1: a 300x200
        // source in a 512x512 box gives min(300/300, 200/200) = 1 and stays 300x200.
        final int d1 = Math.min(dstWidth, src.getWidth());
        final int d2 = Math.min(dstHeight, src.getHeight());
        final float srcWidth = src.getWidth();
        final float srcHeight = src.getHeight();
        float scale = Math.min(
                d1 / srcWidth,
                d2 / srcHeight);

        if (!fill && scale > 1.0) {
            scale = 1.0f;
        }

        // Sizes are truncated toward zero, so a 1000x3000 source in a 512x512 box (scale about
        // 0.1707) comes out 170 pixels wide; src is drawn onto a transparent canvas and is left
        // for the caller to recycle.
        final Bitmap dst = Bitmap.createBitmap((int) (srcWidth * scale), (int) (srcHeight * scale), Bitmap.Config.ARGB_8888);
        dst.setDensity(src.getDensity());

        final Canvas canvas = new Canvas(dst);
        canvas.drawColor(0x00000000);
        canvas.scale(scale, scale);
        canvas.drawBitmap(src, 0, 0, null);
        return dst;
    }

    /**
     * Takes the target box from the model's width and height: both missing or zero gives 512x512,
     * and one missing copies the other, so width 640 alone gives 640x640. The bitmap is then
     * rotated and scaled to fit that box without enlarging; it replaces any previous image, the
     * value is marked modified and the layout manager is notified.
     */
    private void setNormalizeBitmap(final Bitmap bitmap) {
        int w = 0;
        int h = 0;

        final JsonElement jsonParamWidth = getModel().getContent().get("width");
        if (!GsonUtils.isNull(jsonParamWidth)) {
            w = jsonParamWidth.getAsInt();
        }
        final JsonElement jsonParamHeight = getModel().getContent().get("height");
        if (!GsonUtils.isNull(jsonParamHeight)) {
            h = jsonParamHeight.getAsInt();
        }

        if (w == 0 && h == 0) {
            w = 512;
            h = 512;
        } else if (w == 0) {
            w = h;
        } else if (h == 0) {
            h = w;
        }

        // The new bitmap becomes authoritative and the old bytes are dropped, so getData
        // re-encodes the new image on demand.
        mDataIsSource = false;
        if (mActualBitmap != null) {
            mActualBitmap.recycle();
        }
        mActualData = null;

        // Uses the orientation that onActivityResult stored before the load began.
        final Bitmap normalizedBitmap = rotateImageIfRequired(bitmap, mOrientation);

        // Scaling down the image happens here. Scaling up images is not allowed.
        mActualBitmap = scaleBitmap(normalizedBitmap, w, h, false);
        mNeedsUpdate = true;
        mValueIsModified = true;
        resetError();
        updateView();
        getLayoutFieldManager().onValueChanged();
    }

    /**
     * Clears the pending URI so an onResume while the dialog is open does not retry. Only the
     * positive button restores the URI and asks the fragment for the permission; onResume then
     * retries the load once.
     */
    private void showReadStorageDialog(final Uri imageUri) {
        mSelectedImageUri = null; // no auto load
        new AlertDialog.Builder(getContext())
                .setTitle(StringIds.eos_ms_tickeos_title_need_permission_storage)
                .setMessage(StringIds.eos_ms_tickeos_msg_permission_required_profilepicture)
                .setNegativeButton(StringIds.eos_ms_dialog_cancel, null)
                .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                    mSelectedImageUri = imageUri;
                    getFragment().notifyFieldPermissionRequired(PERM_READ_EXTERNAL_STORAGE);
                })
                .show();
    }

    /**
     * Loads a picked image and sorts the failures: a missing file is only logged. On a
     * SecurityException it checks whether the permission is declared in the manifest and whether
     * it is granted at runtime; if both hold, the failure is reported with a Toast. The permission
     * is requested only when retry is true, which the pick result passes and onResume does not, so
     * a refusal does not lead to repeated prompts.
     */
    private void tryLoadExternalImage(final Uri imageUri, final boolean retry) {
        try {
            loadImage(imageUri);
        } catch (FileNotFoundException e) {
            LogCat.stackTrace(TAG, e);
        } catch (SecurityException e) {
            LogCat.w(TAG, "tryLoadExternalImage: SecurityException");
            if (!PermissionUtils.hasManifestPermission(getContext(), PERM_READ_EXTERNAL_STORAGE)) {
                LogCat.e(TAG, "tryLoadExternalImage: permission READ_EXTERNAL_STORAGE is not enabled");
            } else if (ContextCompat.checkSelfPermission(getContext(), PERM_READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // With retry false (the retry from onResume) a still-missing grant is dropped
                // without a prompt.
                if (retry) {
                    // Shows an explanation dialog first when the platform says a rationale is due;
                    // otherwise it requests straight away and stores the URI for onResume.
                    if (getFragment().shouldShowRequestPermissionRationale(PERM_READ_EXTERNAL_STORAGE)) {
                        showReadStorageDialog(imageUri);
                    } else {
                        mSelectedImageUri = imageUri;
                        getFragment().notifyFieldPermissionRequired(PERM_READ_EXTERNAL_STORAGE);
                    }
                }
            } else {
                LogCat.e(TAG, "tryLoadExternalImage: permission is enabled but load failed");
                Toast.makeText(getContext(),
                        StringIds.eos_ms_tickeos_msg_image_pick_permission_denied,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /* Public methods */

    public void clearBitmap() {
        if (mActualBitmap != null) {
            mActualBitmap.recycle();
        }

        mActualData = null;
        mActualBitmap = null;
        mNeedsUpdate = true;

        mValueIsModified = true;
        resetError();
        updateView();
        getLayoutFieldManager().onValueChanged();
    }

    @Override
    public void forceSetValue(final String value) {
        resetCorrectionMessage();
        resetError();

        if (value == null || VALUE_PLACEHOLDER_KEEP.equals(value)) {
            updateView();
            return;
        }

        final byte[] data = Base64.decode(value, Base64.DEFAULT);

        if (mActualData != null && Arrays.equals(data, mActualData)) {
            updateView();
            return;
        }

        // A missing or non-primitive default compares as the empty string, so any real image then
        // counts as modified.
        final JsonElement defaultValue = getDefaultValueFromContent();
        final String defaultValueString = defaultValue instanceof JsonPrimitive
                ? defaultValue.getAsString() : "";

        mValueIsModified = !value.equals(defaultValueString);
        mDataIsSource = true;

        mActualData = data;
        mActualBitmap = null;

        mNeedsUpdate = true;

        getLayoutFieldManager().onValueChanged();
        updateView();
    }

    /**
     * Decodes the stored bytes on first use and caches the bitmap. It returns null when there is
     * no image or when the bytes do not decode, and in that case the next call tries again.
     */
    public Bitmap getBitmap() {
        if (mActualBitmap == null && mActualData != null) {
            mActualBitmap = BitmapFactory.decodeByteArray(mActualData, 0, mActualData.length);
        }

        return mActualBitmap;
    }

    /**
     * Encodes the bitmap as JPEG at quality 80 on first use and caches the bytes until a new
     * bitmap clears them; putJsonValue sends these bytes.
     */
    public byte[] getData() {
        if (mActualData == null && mActualBitmap != null) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            mActualBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            mActualData = out.toByteArray();
        }

        return mActualData;
    }

    public boolean hasBitmap() {
        return mActualData != null || mActualBitmap != null;
    }

    @Override
    public boolean isEmpty(final boolean peek) {
        return !hasBitmap();
    }

    /**
     * Reads the contact's photo, preferring the high-resolution one, through the same decode path
     * as picked images. A contact without a photo yields a null stream, which is turned into
     * FileNotFoundException so callers handle it like a missing file. mOrientation is not set
     * here, so the value from the last capture or pick applies.
     */
    public void loadContactImage(final Uri contactUri) throws FileNotFoundException {
        InputStream inputStream = null;

        try {
            inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                    getContext().getContentResolver(), contactUri, true);

            if (inputStream == null) {
                throw new FileNotFoundException();
            }

            loadImage(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogCat.stackTrace(TAG, e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CAPTURE_PERMISSION) {
            if (checkCameraPermission()) {
                startImageCapture();
            }
        } else if (requestCode == REQUEST_CAPTURE) {
            // The camera app has finished with the file, so its grant is withdrawn whatever the
            // result. A cancelled capture leaves the temp file in place until the next
            // genTempImageUri.
            revokeGrantedUri();

            if (resultCode == Activity.RESULT_OK) {
                mUserSetValue = true;
                try {
                    // Orientation is read before loading because setNormalizeBitmap rotates by it;
                    // if EXIF cannot be read, the previous mOrientation stays in effect.
                    mOrientation = (new ExifInterface(mTempFileName))
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    LogCat.v(TAG, "mOrientation: " + mOrientation);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The String overload decodes from the path, and the temp file is deleted right
                // after because the image now lives in memory.
                loadImage(mTempFileName);
                deleteTempFile();
            }
        } else if (requestCode == REQUEST_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                mUserSetValue = true;

                final Uri imageUri = data.getData();

                if (imageUri != null) {
                    // Reset to normal first, so a failed EXIF read does not reuse the orientation
                    // of an earlier image.
                    mOrientation = ExifInterface.ORIENTATION_NORMAL;
                    // A separate stream is opened for EXIF because loadImage opens its own. A
                    // SecurityException here is swallowed, so tryLoadExternalImage meets it again
                    // and starts the permission handling.
                    try (InputStream exifStream = getContext().getContentResolver().openInputStream(imageUri)) {
                        if (exifStream != null) {
                            mOrientation = (new ExifInterface(exifStream))
                                .getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        }
                        LogCat.v(TAG, "mOrientation: " + mOrientation);
                    } catch (IOException | SecurityException e) {
                        e.printStackTrace();
                    }

                    tryLoadExternalImage(imageUri, true);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the pending URI and clears it before retrying, so each pending load is tried only
        // once; retry false keeps a still-missing grant from prompting again.
        Uri imageUri = mSelectedImageUri;
        mSelectedImageUri = null;

        if (imageUri != null) {
            tryLoadExternalImage(imageUri, false);
        }
    }

    @Override
    protected void onViewClick(final EosUiViewHolder viewHolder) {
        // Offers pick and capture, and adds delete only when an image is present.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(StringIds.eos_ms_tickeos_msg_pick_or_capture_profileimage)
                .setNeutralButton(StringIds.eos_ms_tickeos_btn_profileimage_pick,
                    (dialog, which) -> startImagePicker())
                .setPositiveButton(StringIds.eos_ms_tickeos_btn_profileimage_capture,
                    (dialog, which) -> startImageCapture());

        if (hasBitmap()) {
            builder.setNegativeButton(StringIds.eos_ms_tickeos_btn_delete,
                    (dialog, which) -> clearBitmap());
        }

        builder.show();
    }

    @Override
    protected ValidatorList parseValidators() {
        // Builds an ImageDimensionValidator for each non-null validator object whose type that
        // class accepts; other types are skipped, and the base class's validators are appended
        // after them.
        final JsonElement jValidators = getModel().getContent().get("validators");
        final ValidatorList validatorList = new ValidatorList();

        if (!GsonUtils.isNull(jValidators)) {
            for (final JsonElement jv : jValidators.getAsJsonArray()) {
                if (!GsonUtils.isNull(jv)) {
                    final JsonObject options = jv.getAsJsonObject();
                    // Each non-null entry must be an object with a type member.
                    final String validatorType = options.get("type").getAsString();
                    ImageDimensionValidator validator = null;

                    if (ImageDimensionValidator.isValidType(validatorType)) {
                        validator = new ImageDimensionValidator(this, validatorType, options);
                    }

                    if (validator != null) {
                        validatorList.add(validator);
                    }
                }
            }
        }

        validatorList.addAll(super.parseValidators());
        return validatorList;
    }

    @Override
    public void putJsonValue(final JsonObject dest, final boolean substitutePlaceholders,
                             final boolean message) {
        // Writes nothing when disabled or when there is no image. An unchanged image sends the
        // keep placeholder instead of its bytes; a changed one sends getData as unwrapped Base64,
        // so a bitmap-sourced image goes out as quality-80 JPEG.
        if (!mPutJsonValue) {
            return;
        }

        if (hasBitmap()) {
            if (!mValueIsModified) {
                addPropertyToRequestBlock(dest, VALUE_PLACEHOLDER_KEEP);
            } else {
                final byte[] data = getData();
                final String base64Data = Base64.encodeToString(data, Base64.NO_WRAP);
                addPropertyToRequestBlock(dest, base64Data);
            }
        }
    }

    @Override
    public void restoreInstanceState(final Bundle in) {
        // Mirrors saveInstanceState: the Bundle holds flags and a SharedPreferences key, and the
        // saved source flag decides whether the entry is read back as raw bytes or decoded into a
        // bitmap. It needs a context, as the save side does, and it ends by refreshing the view,
        // which needs mHolder from onCreateView.
        super.restoreInstanceState(in);

        mGrantedUri = in.getParcelable(getStateTag(TAG_TEMP_URI));
        mTempFileName = in.getString(getStateTag(TAG_TEMP_FILE));

        if (in.getBoolean(getStateTag(TAG_HAS_BITMAP)) && getContext() != null) {
            final SharedPreferences sp = getContext()
                    .getSharedPreferences(SHARED_PREF_FILE_FOR_PARCEL, Context.MODE_PRIVATE);
            final boolean dataIsSource = in.getBoolean(getStateTag(TAG_DATA_IS_SOURCE));
            mDataIsSource = dataIsSource;

            if (mDataIsSource) {
                mActualData = Base64.decode(sp.getString(in.getString(getStateTag(TAG_IMAGE_DATA)), null),
                        Base64.NO_WRAP);
            } else {
                final byte[] data = Base64.decode(sp.getString(in.getString(getStateTag(TAG_BITMAP)), null),
                        Base64.NO_WRAP);
                mActualBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }

            // Removes this image's entry, so each saved image can be restored only once.
            sp.edit().remove(in.getString(getStateTag(mDataIsSource ? TAG_IMAGE_DATA : TAG_BITMAP))).apply();
        }

        mUserSetValue = in.getBoolean(getStateTag(TAG_USER_SET_VALUE));
        mValueIsModified = in.getBoolean(getStateTag(TAG_VALUE_IS_MODIFIED));
        // Restoring the pending URI lets onResume after recreation retry a load that was waiting
        // on a storage permission.
        mSelectedImageUri = in.getParcelable(getStateTag(KEY_SELECTED_URI));

        mNeedsUpdate = true;
        updateView();
    }

    @Override
    public void saveInstanceState(final Bundle out) {
        // Keeps the Bundle small. The image goes to SharedPreferences as Base64 under the SHA-512
        // of that text, so identical images share one entry and restore needs only the key.
        // Data-sourced images are stored as their original bytes; bitmap-sourced ones are
        // re-encoded as JPEG at quality 100, which restore decodes back into a bitmap.
        super.saveInstanceState(out);

        out.putParcelable(getStateTag(TAG_TEMP_URI), mGrantedUri);
        out.putString(getStateTag(TAG_TEMP_FILE), mTempFileName);

        out.putBoolean(getStateTag(TAG_HAS_BITMAP), hasBitmap());

        if (hasBitmap() && getContext() != null) {
            out.putBoolean(getStateTag(TAG_DATA_IS_SOURCE), mDataIsSource);

            final SharedPreferences.Editor editor = getContext()
                    .getSharedPreferences(SHARED_PREF_FILE_FOR_PARCEL, Context.MODE_PRIVATE).edit();

            // The source flag and the matching field must agree; a mismatch throws instead of
            // saving an empty entry.
            if (mDataIsSource) {
                if (mActualData == null) {
                    throw new IllegalStateException("data == null");
                }

                final String base64Data = Base64.encodeToString(mActualData, Base64.NO_WRAP);
                final String key = HashAlgorithms.getSha512(base64Data);
                editor.putString(key, base64Data);

                out.putString(getStateTag(TAG_IMAGE_DATA), key);
            } else {
                if (mActualBitmap == null) {
                    throw new IllegalStateException("bitmap == null");
                }

                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                mActualBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] data = baos.toByteArray();

                final String base64Data = Base64.encodeToString(data, Base64.NO_WRAP);
                final String key = HashAlgorithms.getSha512(base64Data);
                editor.putString(key, base64Data);

                out.putString(getStateTag(TAG_BITMAP), key);
            }

            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // entry, so a restore in the same process finds it.
            editor.apply();
        }

        out.putBoolean(getStateTag(TAG_USER_SET_VALUE), mUserSetValue);
        out.putBoolean(getStateTag(TAG_VALUE_IS_MODIFIED), mValueIsModified);
        out.putParcelable(getStateTag(KEY_SELECTED_URI), mSelectedImageUri);
    }

    /**
     * Takes ownership of bitmap and recycles the previous one; passing the current bitmap again
     * returns early so it is not recycled. Unlike setNormalizeBitmap it neither rotates nor
     * scales, and it does not notify the layout manager.
     */
    public void setBitmap(final Bitmap bitmap) {
        if (bitmap == mActualBitmap) {
            return;
        }

        if (mActualBitmap != null) {
            mActualBitmap.recycle();
        }

        mDataIsSource = false;
        mActualData = null;

        mValueIsModified = true;
        resetError();

        mActualBitmap = bitmap;
        mNeedsUpdate = true;

        updateView();
    }

    /**
     * Makes the bytes authoritative and drops the bitmap so getBitmap decodes them lazily. Unlike
     * forceSetValue it leaves mValueIsModified and the error state untouched and does not notify
     * the layout manager.
     */
    public void setData(final byte[] data) {
        if (data == mActualData) {
            return;
        }

        if (mActualBitmap != null) {
            mActualBitmap.recycle();
        }

        mDataIsSource = true;
        mActualData = data;
        mActualBitmap = null;
        mNeedsUpdate = true;
        updateView();
    }

    public void setPutJsonValue(final boolean putJsonValue) {
        mPutJsonValue = putJsonValue;
    }

    public void startImageCapture() {
        // Prepares a fresh temp-file URI as the camera's output and resolves a camera activity. It
        // then either asks for CAMERA first, or grants that activity read/write on the URI and
        // launches it; with no camera activity it shows an error dialog and tracks the error.
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        genTempImageUri();
        final Uri output = mGrantedUri;
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Ensure that there's a camera activity to handle the intent
        ComponentName cn = captureIntent.resolveActivity(getContext().getPackageManager());

        if (cn != null) {
            // An app that declares CAMERA must hold it before sending ACTION_IMAGE_CAPTURE, so the
            // runtime request is made only in that case. The result returns through
            // onActivityResult with REQUEST_CAPTURE_PERMISSION, which calls this method again and
            // generates another temp file.
            if (PermissionUtils.hasManifestPermission(getContext(), Manifest.permission.CAMERA)
                    && !checkCameraPermission()) {
                getFragment().requestPermissions(new String[]{ Manifest.permission.CAMERA },
                        REQUEST_CAPTURE_PERMISSION);
            } else {
                // The grant goes to the resolved package and setComponent pins the intent to that
                // package, so the grant and the launched activity match; the grant is revoked when
                // the capture result arrives.
                getContext().grantUriPermission(cn.getPackageName(), output,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mGrantedUri = output;

                captureIntent.setComponent(cn);
                // Start the image capture intent to take photo
                startActivityForResult(captureIntent, REQUEST_CAPTURE);
            }
        } else {
            CustomErrorDialog.build(getContext())
                    .setMessage(StringIds.eos_ms_tickeos_msg_capture_activity_not_found)
                    .show();

            Tracking.getTracker().trackErrorEvent("global",
                    getContext().getString(StringIds.eos_ms_tickeos_msg_capture_activity_not_found));
        }
    }

    protected void startImagePicker() {
        // Lets any app that handles picking image types choose a picture; the result returns under
        // REQUEST_PICK, and a device with no picker gets an error dialog and a tracked error
        // instead of a crash.
        final Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        try {
            startActivityForResult(pickIntent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            CustomErrorDialog.build(getContext())
                    .setMessage(StringIds.eos_ms_tickeos_msg_image_pick_activity_not_found)
                    .show();

            Tracking.getTracker().trackErrorEvent("global",
                    getContext().getString(StringIds.eos_ms_tickeos_msg_image_pick_activity_not_found));
        }
    }

    @Override
    protected void updateView(final EosUiViewHolder holder, final String hintMessage,
                              final int newState) {
        // A newState of 1 refreshes the avatar and headline before the base class applies the hint
        // and state.
        if (newState == 1) {
            updateView();
        }

        super.updateView(holder, hintMessage, newState);
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(final LayoutInflater inflater, final BaseLayoutField model) {
        // Creates the avatar-style list item and keeps its holder in mHolder, which the private
        // updateView writes to; a placeholder icon shows until the first refresh.
        final EosUiListItem item = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemAvatarStyle);
        mHolder = new EosUiViewHolderListItem(item);
        mHolder.setHeadlineText(model.getLabel());
        mHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_placeholder_image));

        return mHolder;
    }

    /**
     * Shows the default user image when empty. Otherwise it rebuilds the avatar only when
     * mNeedsUpdate is set, decoding through getBitmap when only bytes are held. The headline uses
     * the manager model's label when present and a fixed hint string otherwise.
     */
    private void updateView() {
        if (!hasBitmap()) {
            mHolder.setIconLeftDrawable(DrawableIds.eos_ms_tickeos_default_user_image);
        } else if (mNeedsUpdate) {
            BitmapDrawable avatar = new BitmapDrawable(getResources(), getBitmap());
            mHolder.setAvatarDrawable(avatar, false);
            mNeedsUpdate = false;
        }
        if (getLayoutFieldManager() != null && getLayoutFieldManager().getModel() != null
            && getLayoutFieldManager().getModel().getLabel() != null) {
            mHolder.setHeadlineText(getLayoutFieldManager().getModel().getLabel());
        } else {
            mHolder.setHeadlineText(getResources().getString(StringIds.eos_ms_tickeos_fieldhint_profileimage_edit));
        }
    }

    /**
     * Decodes the stream and hands the bitmap to setNormalizeBitmap, which keeps its own scaled
     * copy, then recycles the decoded original; input that cannot be decoded is only logged and
     * leaves the current image as it was.
     */
    private void loadImage(final InputStream inputStream) {
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap != null) {
            setNormalizeBitmap(bitmap);
            bitmap.recycle();
        } else {
            LogCat.e(TAG, "loadImage: failed to decode image");
        }
    }

    /**
     * Works like the stream overload but decodes straight from a file path; onActivityResult uses
     * it for the capture temp file.
     */
    private void loadImage(final String filename) {
        Bitmap bitmap = BitmapFactory.decodeFile(filename);
        if (bitmap != null) {
            setNormalizeBitmap(bitmap);
            bitmap.recycle();
        } else {
            LogCat.e(TAG, "loadImage: failed to decode image");
        }
    }
}
