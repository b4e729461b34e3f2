package app.core;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayInputStream;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * View helpers (app.core twin of mticket EosViewUtils).
 */
public final class BarcodeBitmapLoader {
    private BarcodeBitmapLoader() {
    }

    /**
     * Decodes base64 image data (ticket images, barcodes) into a drawable; malformed data gives the
     * fallback pixel drawable.
     */
    public static Drawable load(Context context, String base64) {
        try {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            return new BitmapDrawable(context.getResources(), new ByteArrayInputStream(data));
        } catch (Exception ex) {
            Logger2.error("BarcodeBitmapLoader", ex.getClass().getSimpleName() + " in load: " + ex.getMessage());
            return context.getResources().getDrawable(R.drawable.eos_ms_fallback_pixel);
        }
    }
}
