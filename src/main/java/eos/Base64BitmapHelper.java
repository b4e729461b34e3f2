package eos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import javax.inject.Inject;

/**
 * Turns a Base64-encoded image (the ticket's barcode and security image) into a bitmap.
 */
public class Base64BitmapHelper {

    @Inject
    public Base64BitmapHelper() {
    }

    /** Null for null input; otherwise the decoded bitmap, or null if the bytes are no image. */
    public Bitmap decode(String base64) {
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
