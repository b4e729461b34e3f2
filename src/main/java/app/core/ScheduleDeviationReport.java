/*
 * Parcelable report of kind 2 covering a span between a begin and an end StopTime, with an
 * optional list of extra links. The parcel constructor reads the superclass fields, begin, end and
 * the link list in the same order that writeToParcel writes them, so the two must change together.
 * The title is a localized resource string built from the formatted begin date, or from both dates
 * when an end is set.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public final class ScheduleDeviationReport extends InvolvedLinesModel {
    /**
     * Used by the Parcelable machinery to rebuild instances through the parcel constructor.
     */
    public static final Parcelable.Creator<ScheduleDeviationReport> CREATOR = new Parcelable.Creator<ScheduleDeviationReport>() {
        @Override
        public ScheduleDeviationReport createFromParcel(Parcel parcel) {
            return new ScheduleDeviationReport(parcel);
        }

        @Override
        public ScheduleDeviationReport[] newArray(int i) {
            return new ScheduleDeviationReport[i];
        }
    };

    /**
     * All three fields stay null after the no-argument constructor, and getAdditionalLinks returns
     * that null as it is.
     */
    private List<AdditionalLink> additionalLinks = null;
    private StopTime begin = null;
    private StopTime end = null;

    public ScheduleDeviationReport() {
    }

    public ScheduleDeviationReport(Parcel parcel) {
        super(parcel);
        this.begin = (StopTime) parcel.readParcelable(StopTime.class.getClassLoader());
        this.end = (StopTime) parcel.readParcelable(StopTime.class.getClassLoader());
        this.additionalLinks = ParcelUtils.readParcelableList(parcel, AdditionalLink.class.getClassLoader());
    }

    @Override
    public List<AdditionalLink> getAdditionalLinks() {
        return this.additionalLinks;
    }

    /**
     * A missing begin or end reads as StopTime.UNSET, never null.
     */
    @Override
    public StopTime getBegin() {
        StopTime begin = this.begin;
        if (begin == null) {
            return StopTime.UNSET;
        }
        return begin;
    }

    @Override
    public StopTime getEnd() {
        StopTime end = this.end;
        if (end == null) {
            return StopTime.UNSET;
        }
        return end;
    }

    @Override
    public String getTitle() {
        // A new SimpleDateFormat is made on each call, using the default locale for month names.
        DateFormat format = new SimpleDateFormat("d. MMMM yyyy");
        StopTime end = getEnd();
        // An end that is a StopTime.Unset selects the single-date string with only the begin date;
        // any other end selects the date-range string.
        return !(end instanceof StopTime.Unset) ? EosApplication.getInstance().getString(R.string.ReportFolder_scheduledeviationreport_date_range, format.format(getBegin().getDate()), format.format(end.getDate())) : EosApplication.getInstance().getString(R.string.ReportFolder_scheduledeviationreport_date, format.format(getBegin().getDate()));
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.begin, i);
        parcel.writeParcelable(this.end, i);
        ParcelUtils.writeParcelableList(parcel, (List) this.additionalLinks, i);
    }
}
