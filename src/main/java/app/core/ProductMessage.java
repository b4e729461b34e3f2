/*
 * Parcelable ticket message holding a type, a product identifier and three strings. writeToParcel
 * and readFromParcel use the same field order, so a change to one needs the same change in the
 * other. The TicketInfo getters map name and description onto the raw field_request_block and
 * field_name fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public abstract class ProductMessage implements Parcelable, TicketInfo {

    private String type;
    private ActionResult productIdentifier;
    private String field_name;
    private String field_request_block;
    private String message;

    @Override
    public final ActionResult getProduct() {
        return this.productIdentifier;
    }

    @Override
    public final String getTicketName() {
        // The ticket name comes from field_request_block, not from field_name.
        return this.field_request_block;
    }

    @Override
    public final String getTicketDescription() {
        // The description comes from field_name.
        return this.field_name;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public int describeContents() { return 0; }

    public final boolean hasGraphicMessage() {
        String message = this.message;
        // True only for a non-null message with at least one visible character: null, "" and "   "
        // give false, while "  x" gives true.
        return message != null && TextUtils.isGraphic(message);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        // Written as a nested parcelable between type and field_name, so readFromParcel must read
        // it at the same position.
        parcel.writeParcelable(this.productIdentifier, flags);
        parcel.writeString(this.field_name);
        parcel.writeString(this.field_request_block);
        parcel.writeString(this.message);
    }



    public void readFromParcel(Parcel parcel) {
        this.type = parcel.readString();
        // ActionResult's own class loader lets its class be resolved when unparcelling.
        this.productIdentifier = (ActionResult) parcel.readParcelable(ActionResult.class.getClassLoader());
        this.field_name = parcel.readString();
        this.field_request_block = parcel.readString();
        this.message = parcel.readString();
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setProductIdentifier(ActionResult productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public final void setFieldName(String field_name) {
        this.field_name = field_name;
    }

    public final void setFieldRequestBlock(String field_request_block) {
        this.field_request_block = field_request_block;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Lists every field, nulls included, for logging.
        return "type=" + this.type + ", productIdentifier=" + this.productIdentifier + ", field_name=" + this.field_name + ", field_request_block=" + this.field_request_block + ", message=" + this.message;
    }
}
