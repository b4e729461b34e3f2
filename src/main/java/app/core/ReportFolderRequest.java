/*
 * Posts a report folder as JSON to a signed service endpoint and keeps the folder the server
 * returns. The constructor fixes the endpoint, and a String from config can replace its path.
 * send() posts the folder and then overwrites the field with the parsed reply, so
 * getReportFolder() gives the server's version once send() has run.
 */
package app.core;

import de.allavan.uptrade.android.core.EosApplication;

public final class ReportFolderRequest extends SignedRequestTask {

	private ReportsState reportFolder;

	public ReportFolderRequest(ReportsState reportFolder) {
		super(EosApplication.getInstance().getApplicationContext(), "/services.php/services/reportFolder.json");
		try {
			Object configValue = AppConfig2.getInstance().getValue(AppConfig2.REPORT_FOLDER_PATH);
			if (configValue instanceof String) {
				this.setPath((String) configValue);
			}
		} catch (ProcessingException2 ignored) {
		}
		this.reportFolder = reportFolder;
	}

	@Override
	public final void send() {
		ReportFolderDto requestDto = new ReportFolderDto();
		requestDto.setReportFolder(this.reportFolder);
		this.setPostData(EnumLookup.INSTANCE.toJson(requestDto));
		super.send();

		try {
			ReportFolderDto responseDto = (ReportFolderDto) EnumLookup.INSTANCE.fromJson(ReportFolderDto.class, this.readResponse());
			this.reportFolder = responseDto.getReportFolder();
		} catch (Exception e) {
			// Any failure in reading or parsing the reply leaves the field null, so callers must
			// handle a null folder after send().
			this.reportFolder = null;
		}

	}

	public final ReportsState getReportFolder() {
		return this.reportFolder;
	}
}
