package app.core;

/**
 * Body of the report folder service, sent and received.
 */
public final class ReportFolderDto {
    private ReportsState reportFolder;

    public final ReportsState getReportFolder() {
        return reportFolder;
    }

    public final void setReportFolder(ReportsState reportFolder) {
        this.reportFolder = reportFolder;
    }
}
