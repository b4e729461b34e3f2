/*
 * Handles uncaught exceptions by turning the Throwable into a text report and sending it from a
 * new thread. The report holds the app version, the build revision and date, then the stack trace.
 * reportCrash can also be called directly with an application and a Throwable.
 */
package app.core;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Shared instance to install as the uncaught exception handler.
     */
    public static final CrashReporter INSTANCE = new CrashReporter();

    public static void reportCrash(EosApplication eosApplication, Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            AppEnvironment appEnvironment = AppEnvironment.instance;
            appEnvironment.getClass();
            printWriter.write("App-Version: " + AppEnvironment.getVersionName() + '\n');
            // The two newlines leave a blank line between the header and the stack trace.
            printWriter.write("BUILD_VERSION: " + eosApplication.getString(R.string.fahrinfo_revision) + " - " + eosApplication.getString(R.string.fahrinfo_build_date) + "\n\n");
            th.printStackTrace(printWriter);
            // The text is read from the StringWriter before the PrintWriter is closed.
            String stackTrace = stringWriter.toString();
            printWriter.close();
            // Only the report body is filled in; the headline, user message and user mail are
            // cleared, since no user input exists at crash time.
            ReportDraft reportDraft = new ReportDraft();
            reportDraft.clearReportHeadline();
            reportDraft.setReport(stackTrace);
            reportDraft.clearUserMessage();
            reportDraft.clearUserMail();
            // Sending happens on a separate thread, so the crashing thread does not wait for the
            // report.
            new ReportSenderThread(reportDraft).start();
        } catch (Exception e) {
            // Failures while building the report are only printed, so reporting never throws from
            // the handler.
            e.printStackTrace();
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Ignores which thread failed and takes the application from its global instance.
        reportCrash(EosApplication.getInstance(), th);
    }
}
