/*
 * Prepares a fixed 300 ms zoom and pan. start computes the total scale ratio and the
 * per-millisecond scale and translation steps that move the pivot toward the view centre, then
 * clears finished. viewWidth and viewHeight must be set before start is called.
 */
package app.core;

public final class FlingAnimator {
    public float angularStep;
    public float friction;
    public boolean finished;
    public float maxOffset;
    public float offsetX, offsetY;
    public float pivotX, pivotY;
    public long startTime;
    public long duration;
    public float scale, scaleStep;
    public float viewWidth, viewHeight;
    public float stepX, stepY;
    public float velocity;

    public void start(float fromScale, float toScale, float pivotX, float pivotY) {
        final long TIME_LIMIT = 300L; // Длительность анимации в миллисекундах

        startTime = System.currentTimeMillis();
        // This is a ratio, not an absolute scale: going from 2 to 3 gives 1.5, so scaleStep is 0.5
        // / 300 per millisecond.
        scale = toScale / fromScale;
        scaleStep = (scale - 1f) / TIME_LIMIT;

        this.pivotX = pivotX;
        this.pivotY = pivotY;
        offsetX = viewWidth / 2 - pivotX;
        offsetY = viewHeight / 2 - pivotY;

        stepX = offsetX / TIME_LIMIT;
        stepY = offsetY / TIME_LIMIT;

        this.duration = TIME_LIMIT;
        this.angularStep = (float) Math.PI / (2 * TIME_LIMIT); // Анимация всегда занимает четверть круга
        finished = false;
    }

}
