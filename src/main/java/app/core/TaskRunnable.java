/*
 * Packs several unrelated small jobs into one Runnable: taskType chooses the branch in run, and
 * target and payload are cast to whatever that branch needs, so callers must pass matching objects
 * or the cast fails. The branches include applying a cancelled fragment operation's final state,
 * passing on cancellation between futures, notifying constraint listeners, forwarding a camera
 * preview request, and, for other types, updating an analog clock.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import androidx.fragment.app.SpecialEffectsController;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable to perform specific tasks for several classes, selected by the task type.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int taskType;

    public TaskRunnable(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 1: {
                Executor executor = (Executor) payload;
                if (executor == null) {
                    throw new NullPointerException();
                }
                return;
            }
            case 2: {
                SpecialEffectsController controller = (SpecialEffectsController) target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) payload;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                // The final state is applied only when the operation was cancelled before it
                // could run.
                if (operation.isCanceled()) {
                    SpecialEffectsController.Operation.State finalState = operation.getFinalState();
                    View view = operation.getFragment().getView();
                    Intrinsics.checkNotNullExpressionValue(view, "operation.fragment.mView");
                    finalState.applyState(view, controller.getContainer());
                }
                return;
            }
            case 3: {
                CursorQueryHelper helper = (CursorQueryHelper) target;
                String query = (String) payload;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            }
            case 4: {
                Future runner = (Future) target;
                Future future = (ListenableFuture) payload;
                // Cancellation goes one way only: if target was cancelled, payload is cancelled
                // with interruption allowed; otherwise nothing happens.
                if (runner.isCancelled()) {
                    future.cancel(true);
                }
                return;
            }
            case 5: {
                List listeners = (List) target;
                ContextualSingleton tracker = (ContextualSingleton) payload;
                Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // Each listener in target receives the tracker's cachedValue as it is when this
                // runs, in list order.
                for (ConstraintController listener : (List<ConstraintController>) listeners) {
                    listener.onConstraintChanged(tracker.cachedValue);
                }
                return;
            }
            case 6: {
                CameraController camera = (CameraController) target;
                com.journeyapps.barcodescanner.camera.PreviewCallback request = (com.journeyapps.barcodescanner.camera.PreviewCallback) payload;
                // The request goes on only while the camera is open; with a closed camera it is
                // dropped. The forwarded task uses DispatchedTask type 7 and runs on the camera
                // handler.
                if (camera.isOpen) {
                    DispatchedTask runnable = new DispatchedTask(7, camera, request);
                    camera.cameraHandler.post(runnable);
                }
                return;
            }
            default: {
                // Any task type not matched above, for example 0 or 7, ends here and treats target
                // as an AnalogClockView and payload as a Context.
                AnalogClockView clock = (AnalogClockView) target;
                Context context = (Context) payload;
                Calendar calendar = Calendar.getInstance();
                // The time comes from the network time utilities' currentTime, not from the device
                // clock.
                calendar.setTimeInMillis(ServiceLocator.get(context).getNetworkTimeUtils().currentTime());
                int hour = calendar.get(Calendar.HOUR);
                int minute = calendar.get(Calendar.MINUTE);
                float seconds = clock.seconds = calendar.get(Calendar.SECOND);
                float minutes = minute;
                // Minutes include the fraction from seconds; at 10:15:30 this gives 15.5.
                float exactMinutes = seconds / 60.0F + minutes;
                // This holds at second 0 of every minute, including minute 0,
                // or when the stored value is unset.
                if (seconds == 0.0F || clock.minutes == 0.0F) {
                    clock.minutes = exactMinutes;
                }
                float hours = hour;
                // Hours are built from the stored minutes, not from exactMinutes. Calendar.HOUR
                // runs from 0 to 11, so at 22:15:30 with 15.5 stored minutes this gives about
                // 10.26.
                clock.hours = clock.minutes / 60.0F + hours;
                clock.setContentDescription(DateUtils.formatDateTime(clock.getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));
                // Posting tickRunnable schedules the next update on the clock's handler.
                clock.handler.post(clock.tickRunnable);
                return;
            }
        }
    }
}
