package app.core;

import androidx.compose.animation.core.Easing;

/**
 * Easing that returns the fraction unchanged.
 */
public final class sl2$a implements Easing
{
    public static final sl2$a INSTANCE = new sl2$a();

    @Override
    public final float transform(float fraction)
    {
        // Identity: 0.25 maps to 0.25, and values outside 0 to 1 are not clamped.
        return fraction;
    }
}
