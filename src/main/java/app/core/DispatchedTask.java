package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.rendavia.mticket.exception.AuthRequiredException;

import eos.uptrade.ui_components.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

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
                androidx.fragment.app.c.b transitionInfo = (androidx.fragment.app.c.c_2) first;
                androidx.fragment.app.n.b operation = (androidx.fragment.app.n.b) second;
                transitionInfo.a();
                if (Log.isLoggable("FragmentManager", 2)) {
                    operation.toString();
                }
                return;
            }
            case 2: {
                androidx.fragment.app.n controller = (androidx.fragment.app.n) first;
                androidx.fragment.app.n.a pendingOperation = (androidx.fragment.app.n.a) second;
                controller.b_3.remove(pendingOperation);
                controller.c.remove(pendingOperation);
                return;
            }
            case 4:
                Runnable runnable = (Runnable) first;
                CommandExecutor mainThreadExecutor = (CommandExecutor) second;
                try {
                    runnable.run();
                    return;
                } finally {
                    mainThreadExecutor.scheduleNext();
                }
            case 5: {
                TransitionPair pair = (TransitionPair) first;
                SettableResultFuture resultFuture = (SettableResultFuture) second;
                // Forward the result unless the source future was cancelled.
                if (!(pair.future.value instanceof FutureBase.Cancelled)) {
                    resultFuture.setFrom(pair.worker.requestForegroundInfo());
                } else {
                    resultFuture.cancel(true);
                }
                return;
            }
            case 6: {
                com.google.android.material.datepicker.b watcher = (com.google.android.material.datepicker.b) first;
                String pattern = (String) second;
                TextInputLayout layout = watcher.a;
                Context context = layout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String useFormat = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', '\u00a0'));
                String example = context.getString(R.string.mtrl_picker_invalid_format_example);
                Date date = new Date(UtcDateHelper.todayCalendar().getTimeInMillis());
                String formattedDate = watcher.c.format(date).replace(' ', '\u00a0');
                layout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(example, formattedDate));
                RangeDateWatcher rangeWatcher = (RangeDateWatcher) watcher;
                rangeWatcher.inputLayout.getError();
                rangeWatcher.callback.onInvalidInput();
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
                if (!(error instanceof AuthRequiredException)) {
                    StringWriter writer = new StringWriter();
                    error.printStackTrace(new PrintWriter(writer));
                    String details = "Exception: " + writer.toString();
                    String summary = error.getClass().getSimpleName() + ": " + error.getMessage();
                    Context context = reporter.context;
                    LogMessage entry = new ErrorReport(ErrorReport.Level2.LEVEL_ERROR, summary, context);
                    entry.setDetails(details);
                    new LogSink(context).report(entry);
                }
                return;
            }
        }
    }
}
