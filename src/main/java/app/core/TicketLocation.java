package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.TICKeosMobileShopLocation;

/**
 * A location handed between the library and its client (product data, external location picker):
 * id, code, city, street and an optional position; to the client its street is the name, its city
 * the region.
 */
public class TicketLocation implements Parcelable, TICKeosMobileShopLocation {

    public static final Parcelable.Creator<TicketLocation> CREATOR = new Parcelable.Creator<TicketLocation>() {
        @Override
        public TicketLocation createFromParcel(Parcel in) {
            return new TicketLocation(in);
        }

        @Override
        public TicketLocation[] newArray(int size) {
            return new TicketLocation[size];
        }
    };

    public String id;
    public String code;
    public String city;
    public String street;
    public Location location;

    public TicketLocation() {
    }

    /**
     * The location handed to an external location picker as its preselection.
     */
    public TicketLocation(LocationModel model) {
        id = model.getId();
        code = model.getCode();
        city = model.getCity();
        street = model.getStreet();
        if (model.hasLocation()) {
            location = new Location("mobileshop");
            location.setLatitude(model.getLatitude());
            location.setLongitude(model.getLongitude());
        }
    }

    protected TicketLocation(Parcel in) {
        id = in.readString();
        code = in.readString();
        city = in.readString();
        street = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(city);
        dest.writeString(street);
        dest.writeParcelable(location, flags);
    }

    @Override
    public String getTMSName() {
        return street;
    }

    @Override
    public String getTMSRegion() {
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TicketLocation{id='" + id + "', code='" + code + "', city='" + city + "', street='" + street
                + "', location=" + location + '}';
    }
}
