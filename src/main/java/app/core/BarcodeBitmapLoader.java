package app.core;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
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
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), new ByteArrayInputStream(data));
            if (drawable.getBitmap() == null) {
                throw new IllegalArgumentException("image data could not be decoded");
            }
            return drawable;
        } catch (Exception ex) {
            Logger2.error("BarcodeBitmapLoader", ex.getClass().getSimpleName() + " in load: " + ex.getMessage());
            return context.getResources().getDrawable(R.drawable.eos_ms_fallback_pixel);
        }
    }

    /**
     * Gives the field focus and opens the keyboard through a synthetic tap, then puts the cursor at
     * the end of its text. Must run on a Looper thread.
     */
    public static void showKeyboard(final EditText editText) {
        new Handler().postDelayed(() -> {
            MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
            MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
            editText.dispatchTouchEvent(down);
            editText.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }, 0);
        new Handler().postDelayed(() -> editText.setSelection(editText.getText().length()), 0);
    }
}
