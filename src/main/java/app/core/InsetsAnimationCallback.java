/*
 * Keeps a view visually still when an insets animation starts, then slides it to its new layout
 * position as the IME animates. onPrepare records the view's screen y before the layout changes.
 * onStart measures the new y and offsets the view back by the difference. onProgress eases that
 * offset to zero, and onEnd clears it.
 */
package app.core;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.math.MathUtils;

public final class InsetsAnimationCallback extends InsetsAnimation.Callback {

    public int startY;
    public int translationOffset;
    public final int[] location = new int[2];
    public final View view;

    public InsetsAnimationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        view.getLocationOnScreen(location);
        startY = location[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowinsetscompat, List<InsetsAnimation> list) {
        InsetsAnimation animation;
        Iterator iterator;
        float f;

        iterator = list.iterator();
        while (iterator.hasNext()) {
            animation = (InsetsAnimation) iterator.next();

            // type mask 8 is the IME
            if ((animation.impl.getTypeMask() & 8) != 0) {
                // Example: for a view whose layout moved up 300 px, the offset is 300 at fraction
                // 0, 150 at 0.5 and 0 at the end, following the interpolated IME progress.
                f = MathUtils.lerp(translationOffset, 0, animation.impl.getInterpolatedFraction());
                view.setTranslationY(f);
                break;
            }
        }

        return windowinsetscompat;
    }

    @Override
    public final InsetsAnimation.Bounds onStart(InsetsAnimation animation, InsetsAnimation.Bounds bounds) {
        int k;
        view.getLocationOnScreen(location);
        k = location[1];

        translationOffset = startY - k;
        view.setTranslationY((float) translationOffset);

        return bounds;
    }
}
