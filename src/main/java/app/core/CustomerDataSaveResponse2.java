/*
 * Domain form of a customer data save response: a username, a password, a message and a list of
 * ValidationError. Factory.fromDto is the conversion path from the CustomerDataSaveResponse DTO,
 * mapping each error DTO through ValidationError.fromDto. Equality, hash code and text form all
 * cover all four fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerDataSaveResponse2 {
    public static final Factory Companion = new Factory();
    /**
     * Expected to be non-null: hashCode calls its hashCode directly, whereas each of the three
     * strings may be null.
     */
    private final List<ValidationError> errors;
    private final String message;
    private final String password;
    private final String username;

    /**
     * Stores the given list as is; fromDto passes an ArrayList it has just built.
     */
    public CustomerDataSaveResponse2(String username, String password, String message, ArrayList errors) {
        this.username = username;
        this.password = password;
        this.message = message;
        this.errors = errors;
    }

    public final List<ValidationError> getErrors() {
        return this.errors;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerDataSaveResponse2)) {
            return false;
        }
        CustomerDataSaveResponse2 customerDataSaveResponse2 = (CustomerDataSaveResponse2) obj;
        // All four fields must match. Strings and the list are compared with null-safe equality,
        // and the list is compared element by element under the List equals contract.
        if (!Intrinsics.areEqual(this.username, customerDataSaveResponse2.username) || !Intrinsics.areEqual(this.password, customerDataSaveResponse2.password) || !Intrinsics.areEqual(this.message, customerDataSaveResponse2.message) || !Intrinsics.areEqual(this.errors, customerDataSaveResponse2.errors)) {
            return false;
        }
        return true;
    }

    /**
     * Folds username, password, message and errors in that order, multiplying by 31 at each step
     * and counting a null string as 0. For example, with all three strings null: result is 0*31 =
     * 0, result2 is (0+0)*31 = 0, and the method returns errors.hashCode() + (0+0)*31, which is
     * just errors.hashCode().
     */
    @Override
    public final int hashCode() {
        int usernameHash;
        String username = this.username;
        int passwordHash = 0;
        if (username == null) {
            usernameHash = 0;
        } else {
            usernameHash = username.hashCode();
        }
        int result = usernameHash * 31;
        String password = this.password;
        if (password == null) {
            passwordHash = 0;
        } else {
            passwordHash = password.hashCode();
        }
        int result2 = (result + passwordHash) * 31;
        String message = this.message;
        return this.errors.hashCode() + ((result2 + (message != null ? message.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String username = this.username;
        String password = this.password;
        String message = this.message;
        List<ValidationError> list = this.errors;
        StringBuilder builder = StringBuilderFactory.create("CustomerDataSaveResponse(username=", username, ", password=", password, ", message=");
        builder.append(message);
        builder.append(", errors=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }

    public static final class Factory {
        /**
         * A null dto fails the Kotlin parameter check. Otherwise the three strings are copied and
         * each error DTO is converted in its original order.
         */
        public static CustomerDataSaveResponse2 fromDto(CustomerDataSaveResponse dto) {
            Intrinsics.checkNotNullParameter(dto, "dto");
            String username = dto.getUsername();
            String password = dto.getPassword();
            String message = dto.getMessage();
            Iterable<ValidationErrorDto> errors = (Iterable) dto.getErrors();
            // collectionSizeOrDefault presizes the list to the source's size when the source is a
            // Collection, and to 10 otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
            for (ValidationErrorDto validationErrorDto : errors) {
                arrayList.add(ValidationError.fromDto(validationErrorDto));
            }
            return new CustomerDataSaveResponse2(username, password, message, arrayList);
        }
    }
}
