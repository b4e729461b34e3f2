/*
 * Reacts to start, stop, pause and resume events for the controller bound to id. On start it
 * checks the timeline and layout at the given point, then calls either onDragStart or onDragEnd
 * and records that point in lastTime. Each stop adds its amount to accumulatedTime and moves
 * lastTime only when the layout check fails and the controller can move. Pause and resume both
 * reset a bound controller. Both providers are queried on every event, so a changed timeline or
 * layout is picked up at once.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function0;

public final class DragGestureTracker implements TimerListener {

    public final Function0<Timeline> timelineProvider;
    public final GestureController controller;
    public long lastTime;
    public long accumulatedTime;
    public final Function0<TextLayoutResult> layoutProvider;
    public final long id;

    public DragGestureTracker(TimelineProviderLambda timelineProvider, GestureController controller, long id, LayoutProviderLambda layoutProvider) {
        super();
        this.timelineProvider = timelineProvider;
        this.controller = controller;
        this.id = id;
        this.layoutProvider = layoutProvider;
        // Both values begin at Offset.Zero.
        this.accumulatedTime = this.lastTime = Offset.Zero;
    }

    @Override
    public final void onStart(long downTime) {
        Timeline timeline = this.timelineProvider.invoke();
        GestureController controller = this.controller;
        // With no timeline the start choice is skipped, but a bound controller still has its
        // accumulated amount cleared below.
        if (timeline != null) {
            if (!timeline.isValid()) {
                return;
            }

            // Passing the same value as both ends tests the single point: when it holds,
            // onDragStart is called, otherwise onDragEnd.
            if (TextRangeUtils.isCollapsedAtEnd(this.layoutProvider.invoke(), downTime, downTime)) {
                controller.onDragStart();
            } else {
                controller.onDragEnd();
            }

            this.lastTime = downTime;
        }

        if (!ControllerUtils.isBound(controller, this.id)) {
            return;
        }
        this.accumulatedTime = Offset.Zero;
    }

    @Override
    public final void onStop(long upTime) {
        Timeline timeline = this.timelineProvider.invoke();
        if (timeline != null) {
            if (!timeline.isValid()) {
                return;
            }

            long id = this.id;
            GestureController controller = this.controller;
            if (!ControllerUtils.isBound(controller, id)) {
                return;
            }

            // Amounts build up until one passes the check. For example, if the check holds for
            // lastTime plus the first amount, that amount stays in accumulatedTime and the next
            // stop tests lastTime plus both amounts together.
            long accumulated = this.accumulatedTime = Offset.plus(this.accumulatedTime, upTime);
            long target = Offset.plus(this.lastTime, accumulated);
            if (!TextRangeUtils.isCollapsedAtEnd(layoutProvider.invoke(), this.lastTime, target) && controller.canMove()) {
                // A committed move makes target the new base and starts a fresh accumulation.
                this.lastTime = target;
                this.accumulatedTime = Offset.Zero;
            }
        }
    }

    @Override
    public final void onPause() {
        long id = this.id;
        GestureController controller = this.controller;
        if (ControllerUtils.isBound(controller, id)) {
            controller.reset();
        }
    }

    @Override
    public final void onResume() {
        long id = this.id;
        GestureController controller = this.controller;
        if (ControllerUtils.isBound(controller, id)) {
            controller.reset();
        }
    }
}
