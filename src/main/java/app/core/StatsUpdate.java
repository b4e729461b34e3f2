/*
 * Carries a type number and a ProductReport between components by writing both to a Parcel and
 * rebuilding them from one. Both fields are final, so an instance never changes after
 * construction.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What TicketStatsFragment is handed under UPDATE_STATS_ACTION: a type (1 opens the report) and
 * the report.
 */
public final class StatsUpdate implements Parcelable {
    public static final Parcelable.Creator<StatsUpdate> CREATOR = new Parcelable.Creator<StatsUpdate>() {
        @Override
        public StatsUpdate createFromParcel(Parcel parcel) {
            return new StatsUpdate(parcel);
        }

        @Override
        public StatsUpdate[] newArray(int size) {
            return new StatsUpdate[size];
        }
    };

    public final int type;
    public final ProductReport report;

    public StatsUpdate(int type, ProductReport report) {
        this.type = type;
        this.report = report;
    }

    public StatsUpdate(Parcel parcel) {
        this.type = parcel.readInt();
        // The ProductReport class loader lets the nested parcelable be found when unparcelling. A
        // report written as null reads back as null.
        this.report = parcel.readParcelable(ProductReport.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the parcel constructor's read order, the int before the
        // report, or the reads fall out of step.
        parcel.writeInt(type);
        parcel.writeParcelable(report, flags);
    }
}
