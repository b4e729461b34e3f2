/*
 * Scores how well a candidate frame size fits a source size, penalising scale change and, much
 * more strongly, aspect-ratio change. intersectionRect always covers the whole source, whatever
 * the candidate.
 */
package app.core;

import android.graphics.Rect;

public final class ScaleRectCalculator extends BoundsMeasurer {
    @Override
    public final float score(FrameSize candidate, FrameSize source) {
        int width = candidate.width;
        if (width > 0) {
            int height = candidate.height;
            if (height > 0) {
                int sourceWidth = source.width;
                float scaleX = (((float) width) * 1.0f) / ((float) sourceWidth);
                if (scaleX < 1.0f) {
                    scaleX = 1.0f / scaleX;
                }
                float f3 = (((float) height) * 1.0f) / ((float) source.height);
                float scaleY = f3 < 1.0f ? 1.0f / f3 : f3;
                // Each axis ratio is folded to at least 1, so scaleScore lies in (0, 1] and is 1
                // only when the sizes match. For example, 1920x1080 against 1280x720 gives
                // 1/(1.5*1.5) ≈ 0.444.
                float scaleScore = (1.0f / scaleX) / scaleY;
                // Aspect-ratio distortion, folded so that it is always >= 1.
                float distortion = ((((float) width) * 1.0f) / ((float) height)) / ((((float) sourceWidth) * 1.0f) / ((float) source.height));
                if (distortion < 1.0f) {
                    distortion = 1.0f / distortion;
                }
                // Distortion is cubed: 1280x960 against 1280x720 has scaleScore 0.75 and
                // distortion 4/3, giving 0.75 / 2.37 ≈ 0.316.
                return (((1.0f / distortion) / distortion) / distortion) * scaleScore;
            }
        }
        // A candidate with a non-positive side scores 0, the lowest score this method returns.
        return 0.0f;
    }

    @Override
    public final Rect intersectionRect(FrameSize candidate, FrameSize source) {
        return new Rect(0, 0, source.width, source.height);
    }
}
