package app.core;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Rotating ticket animation whose speed and direction come from its animation params.
 */
public class TicketSpinnerView extends NightRiderView {

    @Override
    public CircularAnimationState getTicketAnimationParams() {
        // The cast holds as long as params are set through setAnimationParams, which only takes
        // CircularAnimationState.
        return (CircularAnimationState) super.getTicketAnimationParams();
    }

    public void setAnimationParams(CircularAnimationState ticketAnimationParams) {
        super.setTicketAnimationParams(ticketAnimationParams);
    }

    public TicketSpinnerView(Context context) {
        super(context);
    }

    /**
     * Integer arithmetic. Speed 90 gives 4000 ms, but speed 7 gives 360/7 = 51, so 51000 ms. A
     * speed of 0 throws ArithmeticException.
     */
    @Override
    public final long getDuration() {
        // Time for one full turn at the configured speed
        return 360 / getTicketAnimationParams().getSpeed() * 1000;
    }

    @Override
    public final Animation createAnimation() {
        // Both directions pivot at 0.5 with type 2 (RELATIVE_TO_PARENT); only the start and end
        // angles swap.
        if (getTicketAnimationParams().isClockwise()) {
            return new RotateAnimation(360.0f, 0.0f, 2, 0.5f, 2, 0.5f);
        }
        return new RotateAnimation(0.0f, 360.0f, 2, 0.5f, 2, 0.5f);
    }
}
