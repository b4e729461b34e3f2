/*
 * Reads and writes a view's alpha, preferring the transition alpha and falling back to plain alpha
 * once that method turns out to be missing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewAlphaHelper extends StateFlowFactory {
    public static boolean transitionAlphaSupported = true;

    @SuppressLint("NewApi")
    public float readAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // The static flag is shared by readAlpha and writeAlpha and is never set back, so
                // every later call in the process goes straight to getAlpha or setAlpha.
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void writeAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
