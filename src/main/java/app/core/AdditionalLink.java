/*
 * Parcelable holder of a title and a URL. writeToParcel writes the title and then the url, and the
 * Parcel constructor reads them back in that same order, so the two methods must change together.
 * Either string may be null, since writeString and readString carry nulls.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A titled link of a report (ReportDetailFragment lists them; PDFs open through a viewer).
 */
public final class AdditionalLink implements Parcelable {
    public static final Parcelable.Creator<AdditionalLink> CREATOR = new Parcelable.Creator<AdditionalLink>() {
        @Override
        public AdditionalLink createFromParcel(Parcel parcel) {
            return new AdditionalLink(parcel);
        }

        @Override
        public AdditionalLink[] newArray(int size) {
            return new AdditionalLink[size];
        }
    };

    private String title;
    private String url;

    /**
     * Leaves both fields null.
     */
    public AdditionalLink() {
    }

    public AdditionalLink(Parcel parcel) {
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(url);
    }
}
