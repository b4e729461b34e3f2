/*
 * Describes what a category triggers: an action string to compare with the constants below, plus
 * optional Params made of service, ref and path, all mutable. Both classes compare by value over
 * every field, render JSON-shaped text in toString and implement Parcelable so they can travel in
 * Android bundles. Params writes its three strings in a fixed order, and NextAction writes its
 * action string and then nests Params as a parcelable.
 */
package de.rendavia.mticket.model.product.category_tree.app_models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model presentation of NextAction assigned to category in json which is part of response string
 * from backend.
 */
public class NextAction implements Parcelable {
    /**
     * Known action values. Compare the stored action with these values, not with the constant
     * names, because PRODUCT_INTERNAL's value differs from its name.
     */
    public static final String LOGOUT = "LOGOUT";
    public static final String PRODUCT_EXTERNAL = "PRODUCT_EXTERNAL";
    public static final String PRODUCT_INTERNAL = "PRODUCT_TICKEOS";
    public static final String PRODUCT_STORAGE = "PRODUCT_STORAGE";
    public static final String PRODUCT_EXTERNAL_HAFAS = "PRODUCT_EXTERNAL_HAFAS";

    private String action;
    private Params params;

    public static class Params implements Parcelable {
        private String service;
        private String ref;
        private String path;

        public Params(String service, String ref, String path) {
            this.service = service;
            this.ref = ref;
            this.path = path;
        }

        public String getService() {
            return service;
        }

        public String getRef() {
            return ref;
        }

        public String getPath() {
            return path;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Compares all three fields with null handling: two nulls count as equal, and null against
         * non-null counts as unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            if (getService() != null ? !getService().equals(params.getService()) : params.getService() != null)
                return false;
            if (getRef() != null ? !getRef().equals(params.getRef()) : params.getRef() != null)
                return false;
            return getPath() != null ? getPath().equals(params.getPath()) : params.getPath() == null;
        }

        /**
         * Combines the three field hashes with the multiplier 31, with a null field adding 0, so
         * objects that equals calls equal always hash alike.
         */
        @Override
        public int hashCode() {
            int result = getService() != null ? getService().hashCode() : 0;
            result = 31 * result + (getRef() != null ? getRef().hashCode() : 0);
            result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
            return result;
        }

        /**
         * Renders text shaped like {"service":"x", "ref":"y", "path":"z"}. Values are inserted as
         * they are, so a null shows up as "null" inside quotes.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("\"service\":\"").append(service).append("\", ");
            sb.append("\"ref\":\"").append(ref).append("\", ");
            sb.append("\"path\":\"").append(path).append('"');
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes service, ref, path in that order, which must match the read order in
         * Params(Parcel); changing either side alone would swap values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.service);
            dest.writeString(this.ref);
            dest.writeString(this.path);
        }

        /**
         * Reads in the same order writeToParcel writes.
         */
        protected Params(Parcel in) {
            this.service = in.readString();
            this.ref = in.readString();
            this.path = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild Params from a parcel, including
         * when NextAction reads its nested params.
         */
        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

    public NextAction(String action, Params params) {
        this.action = action;
        this.params = params;
    }

    public String getAction() {
        return action;
    }

    public Params getParams() {
        return params;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NextAction)) return false;

        NextAction action1 = (NextAction) o;

        // Compares the action string with null handling, then delegates to Params.equals for the
        // parameters.
        if (getAction() != null ? !getAction().equals(action1.getAction()) : action1.getAction() != null)
            return false;
        return getParams() != null ? getParams().equals(action1.getParams()) : action1.getParams() == null;

    }

    @Override
    public int hashCode() {
        int result = getAction() != null ? getAction().hashCode() : 0;
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    /**
     * Wraps the fields under a "next_action" key and embeds Params.toString, or the literal null
     * when params is absent.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"next_action\":{");
        sb.append("\"action\":\"").append(action).append("\",");
        sb.append("\"params\":").append(params);
        sb.append('}');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the action first, then the params. writeParcelable also records the class so
     * readParcelable can rebuild it, and it accepts null params.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeParcelable(this.params, flags);
    }

    protected NextAction(Parcel in) {
        this.action = in.readString();
        // The Params class loader lets the parcel find and instantiate the nested class, using its
        // CREATOR, in the order written above.
        this.params = in.readParcelable(Params.class.getClassLoader());
    }

    /**
     * Required by Parcelable so bundles and intents can rebuild NextAction through the protected
     * parcel constructor.
     */
    public static final Parcelable.Creator<NextAction> CREATOR = new Parcelable.Creator<NextAction>() {
        @Override
        public NextAction createFromParcel(Parcel source) {
            return new NextAction(source);
        }

        @Override
        public NextAction[] newArray(int size) {
            return new NextAction[size];
        }
    };
}
