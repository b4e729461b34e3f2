/*
 * Holds shared easing constants: two bt1 objects built from 0.2 and 1.0, plus LINEAR, the easing
 * whose transform returns its input unchanged.
 */
package app.core;

public final class sl2
{
    public static final bt1 SLOW_START = new bt1(0.2F);
    public static final bt1 FULL_END;
    // Linear easing curve
    public static final sl2$a LINEAR;

    static {
        if (Float.isNaN(0.0F) || Float.isNaN(0.0F) || Float.isNaN(0.2F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.0, 0.0, 0.2, 1.0.");
        }
        FULL_END = new bt1(1.0F);
        LINEAR = sl2$a.INSTANCE;
    }
}
