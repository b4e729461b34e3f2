/*
 * Parcelable record of one validation error: an ActionResult identifier and four strings. It
 * converts to and from ValidationErrorDto and writes itself to a Parcel in a fixed field order
 * that the Parcel constructor reads back. Equality and hashing cover all five fields. The
 * TicketInfo getters expose identifier as the product, field_request_block as the ticket name and
 * field_name as the description.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidationError implements Parcelable, TicketInfo {
    private ActionResult identifier;
    private String field_name;
    private String field_request_block;
    private String error_message;
    private String error_code;

    /**
     * Leaves all five fields null.
     */
    public ValidationError() {}

    @Override
    public final ActionResult getProduct()
    {
        return this.identifier;
    }

    @Override
    public final String getTicketName()
    {
        // Note the mapping: the ticket name is field_request_block, not field_name.
        return this.field_request_block;
    }


    @Override
    public final String getTicketDescription()
    {
        return this.field_name;
    }

    /**
     * identifier and error_code stay null, so toDto cannot be used on instances built this way.
     */
    public ValidationError(String field_request_block, String field_name, String error_message) {
        this.field_request_block = field_request_block;
        this.field_name = field_name;
        this.error_message = error_message;
    }

    /**
     * Only the message is set. The other four fields stay null.
     */
    public ValidationError(String error_message) {
        this.error_message = error_message;
    }

    public ValidationError(Parcel in) {
        // The read order must match writeToParcel exactly: identifier, request block, name,
        // message, code. Swapping either side would move strings into the wrong fields.
        // ActionResult's class loader is used to rebuild the nested Parcelable.
        this.identifier = in.readParcelable(ActionResult.class.getClassLoader());
        this.field_request_block = in.readString();
        this.field_name = in.readString();
        this.error_message = in.readString();
        this.error_code = in.readString();
    }

    /**
     * Parcelable requires this CREATOR field. The framework calls it to rebuild single objects and
     * arrays.
     */
    public static final Parcelable.Creator<ValidationError> CREATOR = new Parcelable.Creator<>() {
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
    public final int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.identifier, flags);
        dest.writeString(this.field_request_block);
        dest.writeString(this.field_name);
        dest.writeString(this.error_message);
        dest.writeString(this.error_code);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        // Check whether other is an object of class ValidationError.
        if (!(o instanceof ValidationError)) return false;

        ValidationError data = (ValidationError) o;

        // Compare the data members and return accordingly.
        if (identifier != null ? !identifier.equals(data.identifier) : data.identifier != null) {
            return false;
        }
        if (field_name != null ? !field_name.equals(data.field_name) : data.field_name != null) {
            return false;
        }
        if (field_request_block != null ?
                !field_request_block.equals(data.field_request_block) :
                data.field_request_block != null) {
            return false;
        }
        if (error_message != null ? !error_message.equals(data.error_message) : data.error_message != null) {
            return false;
        }
        return error_code != null ? error_code.equals(data.error_code) : data.error_code == null;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields as equals in the order identifier, field_name,
        // field_request_block, error_message, error_code, using factor 31 and 0 for null. Equal
        // objects therefore hash alike.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (field_name != null ? field_name.hashCode() : 0);
        result = 31 * result + (field_request_block != null ? field_request_block.hashCode() : 0);
        result = 31 * result + (error_message != null ? error_message.hashCode() : 0);
        result = 31 * result + (error_code != null ? error_code.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ValidationError{" +
                "identifier=" + identifier +
                ", field_name=" + field_name +
                ", field_request_block=" + field_request_block +
                ", error_message=" + error_message +
                ", error_code=" + error_code +
                "}";
    }

    public final String getErrorMessage() {
        return this.error_message;
    }

    public static ValidationError fromDto(ValidationErrorDto dto) {
        ProductIdentifierDto productDto = dto.getIdentifier();
        // The DTO identifier is converted with ActionResult.Companion.fromDto before it is stored.
        ActionResult identifier = ActionResult.Companion.fromDto(productDto);
        String fieldName = dto.getFieldName();
        String fieldRequestBlock = dto.getFieldRequestBlock();
        String errorMessage = dto.getErrorMessage();
        String errorCode = dto.getErrorCode();
        // Uses the int constructor so every field is set here from the DTO, including error_code,
        // which no string constructor accepts.
        ValidationError error = new ValidationError(0);
        error.identifier = identifier;
        error.field_name = fieldName;
        error.field_request_block = fieldRequestBlock;
        error.error_message = errorMessage;
        error.error_code = errorCode;
        return error;
    }

    public final ValidationErrorDto toDto()
    {
        // Calls toDto on identifier, so identifier must be non-null. The DTO takes the fields in
        // the order identifier, name, request block, message, code.
        return new ValidationErrorDto(this.identifier.toDto(), this.field_name, this.field_request_block, this.error_message, this.error_code);
    }

    // Creates an empty instance whose fields are filled in by fromDto.
    public ValidationError(int ignored) {}

}
