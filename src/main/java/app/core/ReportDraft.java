/*
 * Holds four report strings. The methods here only set report or reset one of the other three to
 * null, and nothing here reads any of them.
 */
package app.core;

public final class ReportDraft {
    private String report;
    private String reportHeadline;
    private String userMail;
    private String userMessage;

    public final void setReport(String str) {
        this.report = str;
    }

    public final void clearReportHeadline() {
        this.reportHeadline = null;
    }

    public final void clearUserMail() {
        this.userMail = null;
    }

    public final void clearUserMessage() {
        this.userMessage = null;
    }
}
