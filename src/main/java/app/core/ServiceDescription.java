/*
 * Value object of four strings. equals, hashCode and toString each cover every field, so two
 * instances with the same strings are interchangeable as map keys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * A service of the customer as the service list shows it.
 */
public final class ServiceDescription {
    public final String type;
    public final String serviceIdentifier;
    public final String displayName;
    public final String status;

    public ServiceDescription(String type, String serviceIdentifier, String displayName, String status) {
        // Only serviceIdentifier is checked for null; type, displayName and status may be null.
        Intrinsics.checkNotNullParameter(serviceIdentifier, "serviceIdentifier");
        this.type = type;
        this.serviceIdentifier = serviceIdentifier;
        this.displayName = displayName;
        this.status = status;
    }

    public final String getServiceIdentifier() {
        return this.serviceIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceDescription)) {
            return false;
        }
        ServiceDescription other = (ServiceDescription) obj;
        // areEqual treats two nulls as equal, so missing optional fields still match.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.serviceIdentifier, other.serviceIdentifier)
                && Intrinsics.areEqual(this.displayName, other.displayName) && Intrinsics.areEqual(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0. With all optional fields null the result is
        // serviceIdentifier.hashCode() * 961, because the identifier's hash is multiplied by 31
        // twice.
        int result = this.type == null ? 0 : this.type.hashCode();
        result = result * 31 + this.serviceIdentifier.hashCode();
        result = result * 31 + (this.displayName == null ? 0 : this.displayName.hashCode());
        return result * 31 + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public final String toString() {
        return "ServiceDescription(type=" + this.type + ", serviceIdentifier=" + this.serviceIdentifier + ", displayName=" + this.displayName + ", status=" + this.status + ")";
    }
}
