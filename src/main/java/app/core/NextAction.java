/*
 * Parcelable holder for a next_action: an action name plus optional service, ref and path
 * parameters. Both classes write and read their fields through a Parcel in one fixed order,
 * compare by value with null-safe equals, and print a JSON-like text form.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class NextAction implements Parcelable {
    private String action;
    private Params params;

    public static class Params implements Parcelable {
        /**
         * Parcelable requires this static CREATOR, which Android uses to rebuild Params from a
         * Parcel and to create typed arrays.
         */
        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel parcel) {
                return new Params(parcel);
            }

            @Override
            public Params[] newArray(int i) {
                return new Params[i];
            }
        };
        private String path;
        private String ref;
        private String service;

        /**
         * Reads service, ref and path in exactly the order writeToParcel writes them; changing one
         * order without the other swaps field values.
         */
        public Params(Parcel parcel) {
            this.service = parcel.readString();
            this.ref = parcel.readString();
            this.path = parcel.readString();
        }

        public final String getPath() {
            return this.path;
        }

        public final String getRef() {
            return this.ref;
        }

        public final String getService() {
            return this.service;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            String str = this.service;
            if (str != null) {
                if (!str.equals(params.service)) {
                    return false;
                }
            } else if (params.service != null) {
                return false;
            }
            String str2 = this.ref;
            if (str2 != null) {
                if (!str2.equals(params.ref)) {
                    return false;
                }
            } else if (params.ref != null) {
                return false;
            }
            String str3 = this.path;
            String str4 = params.path;
            return str3 != null ? str3.equals(str4) : str4 == null;
        }

        @Override
        public final int hashCode() {
            String str = this.service;
            // Null-safe 31-multiplier hash over service, ref and path, consistent with equals.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.ref;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.path;
            return hashCode2 + (str3 != null ? str3.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Values are appended as they are, so a null field prints as the quoted text null.
            return new StringBuilder("{\"service\":\"").append(this.service).append("\", \"ref\":\"").append(this.ref)
                    .append("\", \"path\":\"").append(this.path).append("\"}").toString();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.service);
            parcel.writeString(this.ref);
            parcel.writeString(this.path);
        }
    }

    public NextAction(Parcel parcel) {
        // Reads action first, then the nested Params, passing its class loader so the Parcel can
        // locate Params.CREATOR.
        this.action = parcel.readString();
        this.params = (Params) parcel.readParcelable(Params.class.getClassLoader());
    }

    public final String getAction() {
        return this.action;
    }

    public final Params getParams() {
        return this.params;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextAction)) {
            return false;
        }
        NextAction nextAction = (NextAction) obj;
        String str = this.action;
        if (str != null) {
            if (!str.equals(nextAction.action)) {
                return false;
            }
        } else if (nextAction.action != null) {
            return false;
        }
        Params params = this.params;
        Params params2 = nextAction.params;
        return params != null ? params.equals(params2) : params2 == null;
    }

    @Override
    public final int hashCode() {
        String str = this.action;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Params params = this.params;
        return hashCode + (params != null ? params.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Params is appended through its own toString, so a null params appears as bare null
        // rather than a quoted string.
        return "{\"next_action\":{\"action\":\"" + this.action + "\",\"params\":" + this.params + "}}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.action);
        // Passes the write flags through, so the nested Params is written in the same context.
        parcel.writeParcelable(this.params, i);
    }

    /**
     * Rebuilds a NextAction from a Parcel, reading in the order writeToParcel wrote.
     */
    public static final Parcelable.Creator<NextAction> CREATOR = new Parcelable.Creator<NextAction>() {
        @Override
        public NextAction createFromParcel(Parcel parcel) {
            return new NextAction(parcel);
        }

        @Override
        public NextAction[] newArray(int i) {
            return new NextAction[i];
        }
    };

    /**
     * Leaves action and params null; equals and hashCode handle both as null-safe values.
     */
    public NextAction() {
    }
}
