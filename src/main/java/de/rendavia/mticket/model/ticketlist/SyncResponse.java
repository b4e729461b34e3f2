/*
 * Holds the result of a sync: a list of ticket strings, credit entries, trips and an optional
 * ticket-template color resource. Getters shield callers from null lists. The class can pass
 * through an Android Parcel, with writeToParcel and the private Parcel constructor sharing one
 * fixed field order.
 */
package de.rendavia.mticket.model.ticketlist;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelUtils;
import app.core.BaseModel;
import de.rendavia.mticket.model.credit.CreditInfo;
import app.core.Resource2;
import de.rendavia.mticket.model.trip.Trip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class SyncResponse extends BaseModel implements Parcelable {

    public static final String TAG = "SyncResponse";

    /**
     * Lists start empty, so an instance built by the default constructor has non-null lists. The
     * getters still guard against null in case a field is set to null.
     */
    private ArrayList<String> tickets = new ArrayList<>();
    private ArrayList<CreditInfo> credits = new ArrayList<>();
    private ArrayList<Trip> trips = new ArrayList<>();
    private Resource2 ticket_template_colors;

    public List<CreditInfo> getCredits() {
        // A null list is reported as an immutable empty list. Otherwise the live internal list is
        // returned, so changes by the caller affect this object.
        return credits == null ? Collections.<CreditInfo>emptyList() : credits;
    }

    public Resource2 getTicketTemplateColorsResource() {
        return ticket_template_colors;
    }

    public List<String> getTickets() {
        return tickets == null ? Collections.<String>emptyList() : tickets;
    }

    public List<Trip> getTrips() {
        return trips == null ? Collections.<Trip>emptyList() : trips;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: tickets, credits, trips, then the
        // colors resource, which may be null.
        dest.writeStringList(tickets);
        ParcelUtils.writeParcelableList(dest, credits, flags);
        ParcelUtils.writeParcelableList(dest, trips, flags);
        dest.writeParcelable(ticket_template_colors, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private SyncResponse(Parcel source) {
        tickets = source.createStringArrayList();
        credits = ParcelUtils.readParcelableList(source, CreditInfo.class.getClassLoader());
        trips = ParcelUtils.readParcelableList(source, Trip.class.getClassLoader());
        ticket_template_colors = (Resource2) source.readParcelable(Resource2.class.getClassLoader());
    }

    public SyncResponse() {
        // Default constructor
    }

    public static final Parcelable.Creator<SyncResponse> CREATOR = new Parcelable.Creator<SyncResponse>() {
        @Override
        public SyncResponse createFromParcel(Parcel source) {
            return new SyncResponse(source);
        }

        @Override
        public SyncResponse[] newArray(int size) {
            return new SyncResponse[size];
        }
    };

}
