/*
 * startZoom stamps the start time, resets the current transform to identity and sets targets
 * relative to it, plus per-millisecond linear rates over ZOOM_DURATION; it advances nothing
 * itself.
 */
package app.core;

public final class ZoomState {
    public static final long ZOOM_DURATION = 300L;

    public boolean finished;
    public long startTime;
    public long duration;
    public float frequency;
    public float pivotX;
    public float pivotY;
    public float scaleFactor = 1.0f;
    public float translateX;
    public float translateY;
    public float targetScale = 1.0f;
    public float targetTranslateX;
    public float targetTranslateY;
    public float scaleDelta;
    public float translateXDelta;
    public float translateYDelta;
    public int viewWidth;
    public int viewHeight;

    public final void startZoom(float currentScale, float targetScale, float x, float y) {
        this.startTime = System.currentTimeMillis();
        this.duration = ZOOM_DURATION;
        this.frequency = (float) (Math.PI / 2.0 / this.duration);
        this.pivotX = x;
        this.pivotY = y;
        this.scaleFactor = 1.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        // Relative to the current zoom: going from scale 2 to scale 4 gives a target of 2.
        this.targetScale = targetScale / currentScale;
        // Moves the pivot to the view centre: width 1000 and x 300 give 200; viewWidth and
        // viewHeight must be set beforehand, otherwise the shift is simply -x.
        this.targetTranslateX = this.viewWidth / 2.0f - x;
        this.targetTranslateY = this.viewHeight / 2.0f - y;
        this.scaleDelta = (this.targetScale - 1.0f) / this.duration;
        this.translateXDelta = this.targetTranslateX / this.duration;
        this.translateYDelta = this.targetTranslateY / this.duration;
        this.finished = false;
    }
}
