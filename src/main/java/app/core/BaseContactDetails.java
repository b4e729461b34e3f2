/*
 * Abstract LocationPoint whose getType always returns 1; subclasses supply getContactName. Both
 * constructors pass straight to LocationPoint, one from fields and one from a Parcel.
 */
package app.core;

import android.os.Parcel;

public abstract class BaseContactDetails extends LocationPoint {

    public BaseContactDetails(String id, String name, String region, GeoPoint position) {
        super(id, name, region, position);
    }

    public BaseContactDetails(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return 1;
    }

    public abstract String getContactName();

    public static class Builder {
        protected String id;
        protected String name;
        protected String region;
        protected GeoPoint position;

        /**
         * The argument goes into the builder's name field, and setAddress's argument into region;
         * id and position have no setter in this class.
         */
        public final void setTimezone(String street) {
            this.name = street;
        }

        public final void setAddress(String city) {
            this.region = city;
        }
    }
}
