/*
 * Gson-mapped and Parcelable. Gson fills the fields by reflection, with complete_name mapped
 * explicitly. A Parcel restores them in the exact order writeToParcel writes them. Coordinates are
 * boxed so a missing position stays null, and the accessors turn it into 0. equals and hashCode
 * use id, type, name, region, complete name and coordinates, but not code, city, street or
 * timestamp.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * A location of the shop's location search (Gson model, also kept in the location history table):
 * id, type, name, region, complete name, address parts and an optional position. The id
 * identifies it, also towards the backend (toParameterString).
 */
public class LocationModel implements Parcelable {

    /** List type for Gson. */
    public static final Type listType = new TypeToken<List<LocationModel>>() {
    }.getType();

    /**
     * Rebuilds instances through the Parcel constructor, as the Parcelable contract requires.
     */
    public static final Parcelable.Creator<LocationModel> CREATOR = new Parcelable.Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };

    String id;
    private int type;
    private String name;
    private String region;
    @SerializedName("complete_name")
    private String completeName;
    String code;
    String city;
    String street;
    /**
     * Boxed so that Gson and the Parcel can leave them null when the JSON has no position.
     */
    Double lat;
    Double lon;

    /** When the location was last used (history order); not part of the JSON. */
    public transient long timestamp;

    public LocationModel() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected LocationModel(Parcel in) {
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        region = in.readString();
        completeName = in.readString();
        code = in.readString();
        city = in.readString();
        street = in.readString();
        // readValue keeps a null coordinate as null, where readDouble could not.
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lon = (Double) in.readValue(Double.class.getClassLoader());
        // timestamp is skipped by Gson but still kept in the Parcel, so history order survives
        // passing the object between screens.
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(region);
        dest.writeString(completeName);
        dest.writeString(code);
        dest.writeString(city);
        dest.writeString(street);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    /** The region shown under the name. */
    public final String getDescription() {
        return region;
    }

    public final String getCompleteName() {
        return completeName;
    }

    public final String getCode() {
        return code;
    }

    public final String getCity() {
        return city;
    }

    public final String getStreet() {
        return street;
    }

    /**
     * True only when both coordinates are present.
     */
    public final boolean hasLocation() {
        return lat != null && lon != null;
    }

    /**
     * Returns 0 when absent, which cannot be told apart from a real 0 without hasLocation.
     */
    public final double getLatitude() {
        return lat != null ? lat : 0d;
    }

    public final double getLongitude() {
        return lon != null ? lon : 0d;
    }

    /** The complete name, or the name when there is none. */
    public final String getDisplayName() {
        return completeName != null ? completeName : name;
    }

    public final String getHeadline() {
        return name;
    }

    /**
     * Same value as getDescription: the region.
     */
    public final String getSubtitle() {
        return region;
    }

    /** The value sent for this location in request parameters: its id. */
    public final String toParameterString() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationModel)) return false;
        LocationModel that = (LocationModel) o;
        // Street, city, code and timestamp are left out, so two results differing only in street
        // or last-used time are equal.
        return type == that.type && Objects.equals(id, that.id) && Objects.equals(name, that.name)
                && Objects.equals(region, that.region) && Objects.equals(completeName, that.completeName)
                && Objects.equals(lat, that.lat) && Objects.equals(lon, that.lon);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal models land in the same hash
        // bucket.
        return Objects.hash(id, type, name, region, completeName, lat, lon);
    }

    @Override
    public String toString() {
        return "LocationModel{id='" + id + "', type=" + type + ", name='" + name + "', region='" + region
                + "', completeName='" + completeName + "', lat=" + lat + ", lon=" + lon + '}';
    }
}
