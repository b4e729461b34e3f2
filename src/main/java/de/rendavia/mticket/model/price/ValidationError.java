/*
 * Carries one backend validation error between screens: Gson fills the fields from the response,
 * the public constructor builds an error in the app, and the Parcel pair moves it across Android
 * components. Form code finds the field through the block and name getters, and an error with no
 * field name is treated as global.
 */
package de.rendavia.mticket.model.price;

import android.os.Parcel;
import android.text.TextUtils;
import android.os.Parcelable;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * Error for one field in a request block (Gson model, twin of app.core.ValidationError). The
 * request block and field name locate the field the error belongs to.
 */
public class ValidationError implements Parcelable, LayoutFieldIdentification {
    private ProductIdentifier identifier;
    private String field_name;
    private String field_request_block;
    private String error_message;
    private String error_code;

    /**
     * Leaves identifier and error_code null, so an error built here names no product and has no
     * code.
     */
    public ValidationError(String field_request_block, String field_name, String error_message) {
        this.field_request_block = field_request_block;
        this.field_name = field_name;
        this.error_message = error_message;
    }

    protected ValidationError(Parcel in) {
        // Read order must match writeToParcel.
        this.identifier = in.readParcelable(ProductIdentifier.class.getClassLoader());
        this.field_request_block = in.readString();
        this.field_name = in.readString();
        this.error_message = in.readString();
        this.error_code = in.readString();
    }

    public static final Parcelable.Creator<ValidationError> CREATOR = new Parcelable.Creator<ValidationError>() {
        @Override
        public ValidationError createFromParcel(Parcel in) {
            return new ValidationError(in);
        }

        @Override
        public ValidationError[] newArray(int size) {
            return new ValidationError[size];
        }
    };

    @Override
    public ProductIdentifier getProductIdentifier() {
        return identifier;
    }

    @Override
    public String getRequestBlock() {
        return field_request_block;
    }

    @Override
    public String getFieldName() {
        return field_name;
    }

    public String getErrorMessage() {
        return error_message;
    }

    /**
     * A global error belongs to no form field.
     */
    public boolean isGlobalError() {
        // TextUtils.isEmpty is true for both null and "", so either one makes the error global.
        return TextUtils.isEmpty(field_name);
    }

    public boolean hasErrorMessage() {
        // Unlike Correction.hasMessage, a whitespace-only message such as " " still counts as
        // present here.
        return !TextUtils.isEmpty(error_message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five values in this order, which the Parcel constructor reads back in the same order; a
        // field added here must be added there at the same place.
        dest.writeParcelable(identifier, flags);
        dest.writeString(field_request_block);
        dest.writeString(field_name);
        dest.writeString(error_message);
        dest.writeString(error_code);
    }

    @Override
    public String toString() {
        return "ValidationError{block=" + field_request_block + ", field=" + field_name + ", message=" + error_message
                + ", code=" + error_code + "}";
    }
}
