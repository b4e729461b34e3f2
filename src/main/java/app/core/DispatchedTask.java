/*
 * Runs one deferred action, chosen by kind, with first and second supplying the two objects it
 * needs. Both are cast per case, so the kind must match their types. The actions deliver a loaded
 * font, complete or cancel fragment transition operations, or run a task and then advance a
 * transaction executor. Others chain a worker's foreground info into a future, show a date-format
 * error on a text field, request a camera preview frame, or report an error. Kind 3 has no case of
 * its own, so like any unmatched kind it runs the error-reporting branch.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.room.TransactionExecutor;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import de.rendavia.mticket.exception.AuthRequiredException;

import eos.uptrade.ui_components.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.concurrent.Future;

public final class DispatchedTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 1: {
                SpecialEffectsController.Effect transitionInfo = (SpecialEffectsController.Effect) first;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) second;
                operation.completeEffect(transitionInfo);
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    operation.toString();
                }
                return;
            }
            case 2: {
                SpecialEffectsController controller = (SpecialEffectsController) first;
                SpecialEffectsController.Operation pendingOperation = (SpecialEffectsController.Operation) second;
                // Cancels the pending operation against the controller's container view.
                pendingOperation.cancel(controller.getContainer());
                return;
            }
            case 4:
                Runnable runnable = (Runnable) first;
                TransactionExecutor mainThreadExecutor = (TransactionExecutor) second;
                // finally calls scheduleNext whether the task returns or throws, so one failing
                // task does not stall the tasks queued behind it.
                try {
                    runnable.run();
                    return;
                } finally {
                    mainThreadExecutor.scheduleNext();
                }
            case 5: {
                Pair<Future<?>, ListenableWorker> pair = (Pair<Future<?>, ListenableWorker>) first;
                SettableFuture<ForegroundInfo> resultFuture = (SettableFuture<ForegroundInfo>) second;
                // Forward the result unless the source future was cancelled.
                if (!pair.first.isCancelled()) {
                    // setFuture ties resultFuture to the worker's foreground-info future, so it
                    // completes, fails or is cancelled along with that future. cancel(true) allows
                    // a running computation to be interrupted.
                    resultFuture.setFuture(pair.second.getForegroundInfoAsync());
                } else {
                    resultFuture.cancel(true);
                }
                return;
            }
            case 6: {
                RangeDateWatcher watcher = (RangeDateWatcher) first;
                String pattern = (String) second;
                TextInputLayout layout = watcher.inputLayout;
                Context context = layout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the pattern become non-breaking spaces so the message does not wrap
                // inside it. For example, the pattern d. M. yyyy stays on one line.
                String useFormat = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', '\u00a0'));
                String example = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example shows today's date, taken in UTC milliseconds, formatted with the
                // watcher's own format and spaced the same way.
                Date date = new Date(MaterialDatePicker.todayInUtcMilliseconds());
                String formattedDate = watcher.dateFormat.format(date).replace(' ', '\u00a0');
                // The error text has three lines: the invalid-format message, the expected pattern
                // and the example date.
                layout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(example, formattedDate));
                layout.getError();
                // The callback is told only after the error is set on the layout.
                watcher.callback.onIncompleteSelectionChanged();
                return;
            }
            case 7: {
                CameraController controller = (CameraController) first;
                com.journeyapps.barcodescanner.camera.PreviewCallback callback = (com.journeyapps.barcodescanner.camera.PreviewCallback) second;
                // requestPreviewFrame hands the callback to the camera only while it is open and previewing.
                controller.cameraManager.requestPreviewFrame(callback);
                return;
            }
            default: {
                ErrorReporter reporter = (ErrorReporter) first;
                Throwable error = (Throwable) second;
                // Auth-required errors produce no report.
                if (!(error instanceof AuthRequiredException)) {
                    StringWriter writer = new StringWriter();
                    error.printStackTrace(new PrintWriter(writer));
                    String details = "Exception: " + writer.toString();
                    // The summary is the simple class name plus the message, for example
                    // IOException: timeout, while the details carry the full stack trace.
                    String summary = error.getClass().getSimpleName() + ": " + error.getMessage();
                    Context context = reporter.context;
                    LogMessage entry = new ErrorReport(ErrorReport.Level2.LEVEL_ERROR, summary, context);
                    entry.setDetails(details);
                    // Each report builds a new LogSink from the reporter's context.
                    new LogSink(context).report(entry);
                }
                return;
            }
        }
    }
}
