/*
 * Holds lists of reports and of report ids, but only the three report lists pass through a Parcel,
 * written and read back in the same fixed order. Getters pass every field through
 * ListUtils2.orEmpty instead of exposing it directly, because most fields start out null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ReportsState implements Parcelable
{

	/**
	 * These id lists are not parceled, so an instance rebuilt from a Parcel has them null.
	 */
	private List<String> existingLiveReportIds;
	private List<String> existingNewsReportIds;
	/**
	 * This is the only list with a non-null starting value; the setter stores the caller's list
	 * itself, not a copy.
	 */
	private List<String> excludeReportIds = new ArrayList<>();
	private List<String> existingScheduleDeviationReportIds;
	private List<ScheduleDeviationReport> scheduleDeviationReports;
	private List<InvolvedLinesModel> liveReports;
	private List<ProductReport> newsReports;

	public ReportsState()
	{

	}

	/**
	 * Reads in the order writeToParcel writes, and each list uses its element class's loader to
	 * rebuild its items.
	 */
	public ReportsState(final Parcel in)
	{
		scheduleDeviationReports = ParcelUtils.readParcelableList(in, ScheduleDeviationReport.class.getClassLoader());
		liveReports = ParcelUtils.readParcelableList(in, InvolvedLinesModel.class.getClassLoader());
		newsReports = ParcelUtils.readParcelableList(in, ProductReport.class.getClassLoader());
	}

	public static final Parcelable.Creator<ReportsState> CREATOR = new Parcelable.Creator<ReportsState>() {
		@Override
		public ReportsState createFromParcel(Parcel in)
		{
			return new ReportsState(in);
		}

		@Override
		public ReportsState[] newArray(int size)
		{
			return new ReportsState[size];
		}
	};

	public List<String> getExistingLiveReportIds()
	{
		return ListUtils2.orEmpty(this.existingLiveReportIds);
	}

	public List<String> getExistingNewsReportIds()
	{
		return ListUtils2.orEmpty(this.existingNewsReportIds);
	}

	public void setExcludeReportIds(ArrayList<String> excludeReportIds)
	{
		this.excludeReportIds = excludeReportIds;
	}

	public List<String> getExistingScheduleDeviationReportIds()
	{
		return ListUtils2.orEmpty(this.existingScheduleDeviationReportIds);
	}

	public List<ScheduleDeviationReport> getScheduleDeviationReports()
	{
		return ListUtils2.orEmpty(this.scheduleDeviationReports);
	}

	public List<InvolvedLinesModel> getLiveReports()
	{
		return ListUtils2.orEmpty(this.liveReports);
	}

	public List<ProductReport> getNewsReports()
	{
		return ListUtils2.orEmpty(this.newsReports);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// This order must stay in step with the Parcel constructor, or lists are read back into
		// the wrong fields.
		ParcelUtils.writeParcelableList(dest, this.scheduleDeviationReports, flags);
		ParcelUtils.writeParcelableList(dest, this.liveReports, flags);
		ParcelUtils.writeParcelableList(dest, this.newsReports, flags);
	}
}
