package app.core;

import android.util.Log;

/**
 * Uploads one crash report on its own thread. A failed upload is logged and dropped.
 */
public final class ReportSenderThread extends Thread {
    public final ReportDraft report;

    public ReportSenderThread(ReportDraft report) {
        this.report = report;
    }

    @Override
    public final void run() {
        try {
            new CrashReportUploader(this.report).send();
        } catch (Exception e) {
            Log.w("ReportSenderThread", "crash report not sent", e);
        }
    }
}
