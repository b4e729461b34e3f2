package app.core;

/**
 * Animation "circular": the image turns once per 360 / speed seconds; switched turns it clockwise.
 */
public class CircularAnimationState extends AnimationState3 {
    private int speed;

    @Override
    public String getType() {
        return "circular";
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    public final boolean isClockwise() {
        return switched;
    }
}
