/*
 * Compares the pixel width or height of a profile image's bitmap with an integer limit read from a
 * JSON options object. The type string picks both the dimension and the direction, and every
 * comparison includes the limit itself.
 */
package de.rendavia.mticket.view.validator;

import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeProfileImage;

/**
 * Checks the width or height of a profile image against the limit in "value". Without an image
 * the check passes; RequiredValidator covers the empty case.
 */
public class ImageDimensionValidator extends Validator {
    public static final String TYPE_MIN_WIDTH = "min_width";
    public static final String TYPE_MAX_WIDTH = "max_width";
    public static final String TYPE_MIN_HEIGHT = "min_height";
    public static final String TYPE_MAX_HEIGHT = "max_height";

    private final String mType;
    private final int mLimit;

    public ImageDimensionValidator(ViewType affectedField, String type, JsonObject options) {
        // When GsonUtils.isNull reports the "message" entry, the validator has no message of its
        // own.
        super(affectedField, GsonUtils.isNull(options.get("message")) ? null : options.get("message").getAsString());
        this.mType = type;
        final JsonElement value = options.get("value");
        // Without a value the limit is 0, so a minimum check passes for any bitmap, and a maximum
        // check passes only for a zero dimension.
        this.mLimit = GsonUtils.isNull(value) ? 0 : value.getAsInt();
    }

    public static boolean isValidType(String type) {
        return TYPE_MIN_WIDTH.equals(type) || TYPE_MAX_WIDTH.equals(type)
                || TYPE_MIN_HEIGHT.equals(type) || TYPE_MAX_HEIGHT.equals(type);
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        // Any other view type passes, so attaching this validator to another field has no effect.
        if (!(affectedField instanceof ViewTypeProfileImage)) {
            return true;
        }
        final Bitmap bitmap = ((ViewTypeProfileImage) affectedField).getBitmap();
        if (bitmap == null) {
            return true;
        }
        if (TYPE_MIN_WIDTH.equals(mType)) {
            return bitmap.getWidth() >= mLimit;
        } else if (TYPE_MAX_WIDTH.equals(mType)) {
            return bitmap.getWidth() <= mLimit;
        } else if (TYPE_MIN_HEIGHT.equals(mType)) {
            return bitmap.getHeight() >= mLimit;
        }
        // Any type other than the three above falls through to the maximum height check, including
        // an unknown string. isValidType lets callers reject such a type first.
        return bitmap.getHeight() <= mLimit;
    }
}
