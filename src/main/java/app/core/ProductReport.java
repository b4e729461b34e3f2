package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * A report of the report folder: a news report itself (kind 0, the folder's newsReports), the
 * others (disruptions, schedule deviations) as subclasses that tell their kind and add their own
 * parts (involved lines, validity, links); each has its own CREATOR and writes its fields after
 * these.
 */
public class ProductReport implements Parcelable {
    public static final Parcelable.Creator<ProductReport> CREATOR = new Parcelable.Creator<ProductReport>() {
        @Override
        public ProductReport createFromParcel(Parcel parcel) {
            return new ProductReport(parcel);
        }

        @Override
        public ProductReport[] newArray(int i) {
            return new ProductReport[i];
        }
    };

    private String title;
    private String subtitle;
    private String message;
    private String comment;
    private List<String> entries;

    public ProductReport() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public ProductReport(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.message = parcel.readString();
        this.comment = parcel.readString();
        this.entries = parcel.createStringArrayList();
    }

    /**
     * The index of the report's type in ReportsModel.typeNames: 0 for news.
     */
    public int getKind() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMessage() {
        return message;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The report's text paragraphs, never null.
     */
    public List<String> getEntries() {
        return entries == null ? Collections.<String>emptyList() : entries;
    }

    public List<TransitLine> getInvolvedLines() {
        return Collections.emptyList();
    }

    public List<AdditionalLink> getAdditionalLinks() {
        return null;
    }

    public StopTime getBegin() {
        return StopTime.UNSET;
    }

    public StopTime getEnd() {
        return StopTime.UNSET;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(message);
        parcel.writeString(comment);
        parcel.writeStringList(entries);
    }
}
