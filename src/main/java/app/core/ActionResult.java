/*
 * Parcelable product identifier of three nullable strings, with value equality over all three, DTO
 * conversion both ways and a validity check requiring each part to be non-empty. The parcel form
 * writes and reads the fields in one fixed order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifies a product by type, service and id (the app-side form of ProductIdentifierDto).
 */
public class ActionResult implements Parcelable {
    /**
     * Both static fields point to the same creator, so Android's CREATOR lookup and code reading
     * Companion share one instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final CREATOR Companion = CREATOR;

    private String type;
    private String service;
    private String id;

    /**
     * Leaves all three fields null; such an instance is not valid and converts to a DTO of nulls.
     */
    public ActionResult() {
    }

    /**
     * A product id of the app's own backend: type "TICKeos", service "tickeos".
     */
    public ActionResult(String id) {
        this("TICKeos", "tickeos", id);
    }

    public ActionResult(String type, String service, String id) {
        this.type = type;
        this.service = service;
        this.id = id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getService() {
        return this.service;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Products of type "external" are opened outside the shop.
     */
    public final boolean isExternal() {
        // A null type gives false, since the literal is the receiver.
        return "external".equals(this.type);
    }

    public final boolean isValid() {
        // Example: ("TICKeos", "tickeos", "") is not valid because the id is empty; a null part
        // fails the same way.
        return this.type != null && !this.type.isEmpty() && this.service != null && !this.service.isEmpty() && this.id != null && !this.id.isEmpty();
    }

    public final ProductIdentifierDto toDto() {
        return new ProductIdentifierDto(this.type, this.service, this.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionResult)) {
            return false;
        }
        ActionResult that = (ActionResult) other;
        return java.util.Objects.equals(this.type, that.type) && java.util.Objects.equals(this.service, that.service)
                && java.util.Objects.equals(this.id, that.id);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts nulls, so hashing matches equals for partly null identifiers.
        return java.util.Objects.hash(this.type, this.service, this.id);
    }

    @Override
    public final String toString() {
        return "ProductIdentifier(type=" + this.type + ", service=" + this.service + ", id=" + this.id + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order type, service, id must match createFromParcel; changing one side alone shifts
        // every field.
        dest.writeString(this.type);
        dest.writeString(this.service);
        dest.writeString(this.id);
    }

    public static final class CREATOR implements Parcelable.Creator<ActionResult> {
        @Override
        public final ActionResult createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads take type, service and id
            // in the order they were written.
            return new ActionResult(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ActionResult[] newArray(int size) {
            return new ActionResult[size];
        }

        /**
         * A null dto gives null.
         */
        public final ActionResult fromDto(ProductIdentifierDto dto) {
            return dto == null ? null : new ActionResult(dto.getType(), dto.getService(), dto.getId());
        }

        public final ActionResult fromProductIdentifier(ProductIdentifierDto dto) {
            return fromDto(dto);
        }
    }
}
