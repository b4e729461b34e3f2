/*
 * Corner-path strategy that starts a corner arc on the given path and draws a line to a point
 * scaled by both inputs.
 */
package app.core;

public final class WavePath extends PositionUpdatesCollector {
    public final float start;

    public WavePath() {
        // start evaluates to -1.0.
        this.start = 0.5f * (-2.0f);
    }

    @Override
    public final void getCornerPath(float f, float f2, CornerPath cornerPath) {
        // The first argument to reset is the product f2*f, followed by 180 and 90.
        cornerPath.reset(f2 * f, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double radius = f2;
        double interpolation = f;
        // sin 90° is 1 and sin 0° is 0, so the line ends at (f2*f, 0). For f=0.5 and f2=10, reset
        // gets 5 and the line goes to (5, 0).
        cornerPath.lineTo((float) (sin * radius * interpolation), (float) (Math.sin(Math.toRadians(0.0f)) * radius * interpolation));
    }
}
