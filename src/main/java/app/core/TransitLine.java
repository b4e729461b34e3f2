/*
 * Transit line model that can be parcelled, sorted and asked for display colors. Its text getters
 * turn null fields into empty strings and a null terminus into LocationPoint.EMPTY. NULL_LINE, an
 * instance of the nested NullTransitLine, stands for no line and is the kind whose isValid returns
 * false. Colors come from resolveColor, which queries the AppConfig2 singleton by name, vehicle
 * type and line id, with lookupColor doing each keyed read. Ordering is by vehicle code, then by
 * name.
 */
package app.core;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public class TransitLine implements Parcelable, Validatable2, Comparable<TransitLine> {

    private String lineId;
    private String direction;
    private int vehicleCode;
    private String name;
    private String vehicleType;
    private LocationPoint terminus;

    public static final NullTransitLine NULL_LINE = new NullTransitLine();

    public static final Parcelable.Creator<TransitLine> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new TransitLine(parcel);
        }

        public final Object[] newArray(int size) {
            return new TransitLine[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: vehicle code, line id, vehicle
     * type, name, direction, terminus. Changing one side without the other shifts every later
     * value.
     */
    public TransitLine(Parcel in) {
        ParcelUtils.checkNotEmpty(in);
        this.vehicleCode = in.readInt();
        this.lineId = in.readString();
        this.vehicleType = in.readString();
        this.name = in.readString();
        this.direction = in.readString();
        this.terminus = (LocationPoint) in.readParcelable(LocationPoint.class.getClassLoader());
    }

    public TransitLine() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vehicleCode);
        dest.writeString(this.lineId);
        dest.writeString(this.vehicleType);
        dest.writeString(this.name);
        dest.writeString(this.direction);
        dest.writeParcelable(this.terminus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final LocationPoint getTerminus() {
        LocationPoint locationPoint = this.terminus;
        return locationPoint != null ? locationPoint : LocationPoint.EMPTY;
    }

    public final int getVehicleCode() {
        return this.vehicleCode;
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the resolved string is not a valid
     * color. With no config match the result is black, and getLineTextColor falls back to white
     * the same way.
     */
    public final int getLineColor() {
        return Color.parseColor(resolveColor("LineColors", "VehicleTypeColors", "#000000"));
    }

    public final int getLineTextColor() {
        return Color.parseColor(resolveColor("LineTextColors", "VehicleTypeTextColors", "#FFFFFF"));
    }

    public final String getName() {
        String name = this.name;
        return name != null ? name : "";
    }

    public final String getLineId() {
        String str = this.lineId;
        return str != null ? str : "";
    }

    public final String getVehicleType() {
        String str = this.vehicleType;
        return str != null ? str : "";
    }

    public final void setVehicleCode(final int code) {
        this.vehicleCode = code;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    @Override
    public boolean isValid() {
        return !(this instanceof NullTransitLine);
    }

    public final void setVehicleType(final String type) {
        this.vehicleType = type;
    }

    @Override
    public final int compareTo(final TransitLine other) {
        int codeComparison = this.vehicleCode - other.vehicleCode;
        if (codeComparison != 0) {
            return codeComparison;
        }
        int nameNullComparison = (this.name == null ? 0 : 1) - (other.name == null ? 0 : 1);
        if (nameNullComparison != 0) {
            return nameNullComparison;
        }
        if (NaturalOrderComparator.instance == null) {
            NaturalOrderComparator.instance = new NaturalOrderComparator();
        }
        return NaturalOrderComparator.compareNatural(this.name, other.name);
    }

    /**
     * Null object behind NULL_LINE. It writes nothing to a parcel, its CREATOR reads nothing and
     * returns the shared NULL_LINE, and it equals only itself, with hash 0.
     */
    public static final class NullTransitLine extends TransitLine {
        public static final Parcelable.Creator<TransitLine> CREATOR = new Parcelable.Creator() {
            public final Object createFromParcel(Parcel parcel) {
                return TransitLine.NULL_LINE;
            }

            public final Object[] newArray(int size) {
                return new NullTransitLine[size];
            }
        };

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public final boolean equals(final Object obj) {
            return obj == this;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return NullTransitLine.class.getSimpleName() + "{}";
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TransitLine other = (TransitLine) obj;
        if (!Intrinsics.areEqual(this.lineId, other.lineId)
                || !Intrinsics.areEqual(this.name, other.name)
                || !Intrinsics.areEqual(this.vehicleType, other.vehicleType)
                || this.vehicleCode != other.vehicleCode
                || !Intrinsics.areEqual(this.direction, other.direction)
                || !Intrinsics.areEqual(this.terminus, other.terminus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in a 31-based chain. A null vehicleType
        // adds 1 instead of 0, which stays consistent with equals because equal lines have the
        // same null fields. With every field null and code 0, the result is 887533472.
        int hash = ((31 * 1) + (this.lineId == null ? 0 : this.lineId.hashCode())) * 31;
        String str = this.name;
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        hash = ((hash + (this.vehicleType == null ? 1 : this.vehicleType.hashCode())) * 31 + this.vehicleCode) * 31;
        return ((hash + (this.direction == null ? 0 : this.direction.hashCode())) * 31) + (this.terminus != null ? this.terminus.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(TransitLine.class.getSimpleName()).append("{name=").append(this.name).append("}").toString();
    }

    // Looks up the color by line, then by vehicle type; LineIdMatchingTable entries take precedence.
    public final String resolveColor(final String primarySuffix, final String blackVehicleSuffix, String defaultColor) {
        // Tries four config paths until one hits: the primary table by raw vehicle type and name,
        // the primary table by mapped type and name, the fallback table by raw type, then the
        // fallback table by mapped type. A slash in the name becomes a dash, so S1/S2 is looked up
        // as S1-S2. When the type has no mapping, the mapped type equals the raw one, and the
        // second and fourth tries repeat the first and third.
        String vehicleTypeColor;
        AppConfig2 appConfig = AppConfig2.getInstance();
        MatchingTable vehicleTypeMatchingTable = appConfig.getRegion(AppConfig2.VEHICLE_TYPE_MATCHING_PATH);
        String vehicleTypeGroup = this.vehicleType;
        HashMap<String, String> map = vehicleTypeMatchingTable.entries;
        if (map == null) {
            vehicleTypeGroup = null;
        } else {
            // With ignoreCase set, the key is lowercased under German locale rules before lookup.
            // A null vehicle type is looked up as null.
            String key = vehicleTypeMatchingTable.ignoreCase && vehicleTypeGroup != null ? vehicleTypeGroup.toLowerCase(Locale.GERMAN) : vehicleTypeGroup;
            vehicleTypeGroup = map.get(key);
        }
        if (vehicleTypeGroup != null) {
            vehicleTypeColor = vehicleTypeGroup;
        } else {
            vehicleTypeColor = this.vehicleType;
        }
        String lineColor = lookupColor(primarySuffix, this.vehicleType, getName().replace("/", "-"));
        if (lineColor == null && vehicleTypeColor != null) {
            lineColor = lookupColor(primarySuffix, vehicleTypeColor, getName().replace("/", "-"));
        }
        if (lineColor == null) {
            lineColor = lookupColor(blackVehicleSuffix, this.vehicleType);
        }
        if (lineColor == null && vehicleTypeColor != null) {
            lineColor = lookupColor(blackVehicleSuffix, vehicleTypeColor);
        }
        // A LineIdMatchingTable entry replaces whatever the four lookups found. Only its LineColor
        // value counts for LineColors, and only its TextColor value for LineTextColors, and in
        // both cases only when its text is non-empty.
        if (appConfig.findValue("LineIdMatchingTable", this.lineId, "LineColor") != null && primarySuffix.equals("LineColors")) {
            if (!appConfig.findValue("LineIdMatchingTable", this.lineId, "LineColor").toString().isEmpty()) {
                lineColor = appConfig.findValue("LineIdMatchingTable", this.lineId, "LineColor").toString();
            }
        } else if (appConfig.findValue("LineIdMatchingTable", this.lineId, "TextColor") != null && primarySuffix.equals("LineTextColors")) {
            if (!appConfig.findValue("LineIdMatchingTable", this.lineId, "TextColor").toString().isEmpty()) {
                lineColor = appConfig.findValue("LineIdMatchingTable", this.lineId, "TextColor").toString();
            }
        }
        // Override values do not pass through lookupColor, so the hash prefix is added here as
        // well: FF0000 becomes #FF0000. If nothing matched, the given default is returned
        // unchanged.
        if (lineColor != null) {
            defaultColor = lineColor.startsWith("#") ? lineColor : "#" + lineColor;
        }
        return defaultColor;
    }

    /**
     * Treats the keys as one path into the config, for example LineColors, Bus, 42. A
     * ProcessingException2 from the read counts as a missing entry and yields null, so
     * resolveColor moves on to its next path.
     */
    public static String lookupColor(final String... keys) {
        try {
            String val = (String) AppConfig2.getInstance().getValue(keys);
            if (!val.startsWith("#")) {
                val = "#" + val;
            }
            return val;
        } catch (ProcessingException2 ex) {
            return null;
        }
    }
}
