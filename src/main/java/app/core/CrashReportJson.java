package app.core;

/**
 * Body of the crash report service: one report draft.
 */
public final class CrashReportJson {
    private ReportDraft crashReport;

    public final void setDraft(ReportDraft crashReport) {
        this.crashReport = crashReport;
    }
}
