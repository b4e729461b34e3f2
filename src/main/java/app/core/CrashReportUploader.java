/*
 * Posts one ReportDraft as JSON through a signed request. The constructor begins with a default
 * endpoint path and uses the configured crash-report path when the config returns a String; a
 * config error keeps the default. send serializes the draft, clears the field, then runs the base
 * send.
 */
package app.core;

import de.allavan.uptrade.android.core.EosApplication;

public final class CrashReportUploader extends SignedRequestTask {
    private ReportDraft crashReport;

    public CrashReportUploader(ReportDraft crashReport) {
        super(EosApplication.getInstance().getApplicationContext(), "/crashreport.php/crashreport/newCrashReport.json");
        try {
            Object crashReportPath = AppConfig2.getInstance().getValue(AppConfig2.CRASH_REPORT_PATH);
            if(crashReportPath instanceof String) {
                super.setPath(((String)crashReportPath));
            }
        }
        catch(ProcessingException2 ignored) {
        }

        this.crashReport = crashReport;
    }

    @Override
    public final void send() {
        CrashReportJson crashReportJson = new CrashReportJson();
        crashReportJson.setDraft(this.crashReport);
        super.setPostData(EnumLookup.INSTANCE.toJson(crashReportJson));
        // The field is cleared before the base send, so a second send call would pass null to
        // setDraft.
        this.crashReport = null;
        super.send();
    }
}
