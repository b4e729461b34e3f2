/*
 * Reacts to setEnabled by sending a check-out event, but only while the timeout flag in the app
 * config is on. When it is on, it first logs an algorithmic be-out and takes the current time. It
 * then sends DELAYED_BE_OUT to checkOutParametrizer when enabled is true, and BE_OUT when it is
 * false.
 */
package app.core;

import java.time.Instant;

public class BeOutNotifier2 implements EnabledListener {
    /**
     * Set from outside after construction. While it is null, setEnabled still logs the be-out but
     * sends no event.
     */
    public EventListener2 checkOutParametrizer;
    public final TimeProvider clock;
    public final AppConfig featureFlags;
    public final EventLogger sessionTracker;

    public BeOutNotifier2(TimeProvider clock, EventLogger sessionTracker, AppConfig featureFlags) {
        this.clock = clock;
        this.sessionTracker = sessionTracker;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (this.featureFlags.get(BeOutConfig2.xOutTimerBeOutOnTimeOut).booleanValue()) {
            this.sessionTracker.logAlgorithmicBeout();
            Instant now = this.clock.now();
            EventListener2 eventListener2 = this.checkOutParametrizer;
            if (eventListener2 != null) {
                if (enabled) {
                    eventListener2.onEvent(new CheckOutParameters(ActionName.DELAYED_BE_OUT, now));
                    return;
                }
                eventListener2.onEvent(new CheckOutParameters(ActionName.BE_OUT, now));
            }
        }
    }
}
