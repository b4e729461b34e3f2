/*
 * Parcelable result of a trip query: a domain code, an optional error, an overview trip and a list
 * of trips. The getters swap null fields for shared empty values, so unset parts read as
 * ApiError.EMPTY, Trip.EMPTY or an empty list. isValid is false only for EmptyTripResult
 * instances, such as the shared empty. writeToParcel and the Parcel constructor must keep the same
 * field order: domain, error, overview, trips.
 */
package app.core;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Collections;
import java.util.List;

public class TripResult implements Validatable2, Parcelable
{
    public static final TripResult[] emptyArray = new TripResult[0];

    /**
     * Built with Trip.EMPTY and an immutable empty list, so its trips cannot be added to.
     */
    public static final EmptyTripResult empty = new EmptyTripResult( Trip.EMPTY, Collections.emptyList() );

    private int domain;
    private ApiError error;
    private Trip overview;
    private List<Trip> trips;

    /**
     * Accepts only an EmptyTrip as the overview; error stays null, which getError turns into
     * ApiError.EMPTY.
     */
    public TripResult( Trip.EmptyTrip overview, List<Trip> trips )
    {
        this.domain = 0;
        this.overview = overview;
        this.trips = trips;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TripResult> CREATOR = new Parcelable.Creator<TripResult>()
    {
        @Override
        public TripResult createFromParcel( Parcel in )
        {
            return new TripResult( in );
        }

        @Override
        public TripResult[] newArray( int size )
        {
            return new TripResult[size];
        }
    };

    public TripResult( Parcel in )
    {
        this.domain = in.readInt();
        this.error = in.readParcelable( ApiError.class.getClassLoader() );
        this.overview = in.readParcelable( Trip.class.getClassLoader() );
        this.trips = in.createTypedArrayList( Trip.CREATOR );
    }

    /**
     * Leaves every field at its default, domain 0 and the rest null, which the getters map to
     * empty values.
     */
    public TripResult()
    {
    }

    public final int getDomain()
    {
        return this.domain;
    }

    public final ApiError getError()
    {
        final ApiError error = this.error;

        return error == null ? ApiError.EMPTY : error;
    }

    @Override
    public boolean isValid()
    {
        return !(this instanceof EmptyTripResult);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public final Trip getOverview()
    {
        final Trip overview = this.overview;

        return overview == null ? Trip.EMPTY : overview;
    }

    public final String getDomainLabel( Resources res )
    {
        // Example: domain 3 yields the switchh string, and domain 0, the default, yields null.
        switch ( this.domain )
        {
            case 1:
            {
                return res.getString( R.string.oepnv_name );
            }
            case 2:
            case 3:
            case 4:
            {
                return res.getString( R.string.switchh );
            }
            default:
            {
                return null;
            }
        }
    }

    public final List<Trip> getTrips()
    {
        final List<Trip> trips = this.trips;

        return trips == null ? Collections.emptyList() : trips;
    }

    @Override
    public final void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( this.domain );
        dest.writeParcelable( this.error, flags );
        dest.writeParcelable( this.overview, flags );
        dest.writeTypedList( this.trips );
    }

    /**
     * The shared result without trips (empty); isValid is false for it.
     */
    public static final class EmptyTripResult extends TripResult
    {
        public EmptyTripResult( Trip.EmptyTrip overview, List<Trip> trips )
        {
            super( overview, trips );
        }
    }
}
