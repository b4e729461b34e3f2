/*
 * Holds a storage name with its data string as an immutable pair that rejects null for either
 * value. Equality and hashing cover both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StorageEntity {
    public final String storageName;
    public final String data;

    public StorageEntity(String storageName, String data) {
        // Both checks throw before any assignment, so no instance ever has a null field.
        Intrinsics.checkNotNullParameter(storageName, "storageName");
        Intrinsics.checkNotNullParameter(data, "data");
        this.storageName = storageName;
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StorageEntity)) {
            return false;
        } else {
            StorageEntity that = (StorageEntity) other;
            return (Intrinsics.areEqual(this.storageName, that.storageName) && Intrinsics.areEqual(this.data, that.data));
        }
    }

    public final int hashCode() {
        // Combines both field hashes with the factor 31, so two entities that are equal by equals
        // always hash alike.
        return (this.storageName.hashCode() * 31 + this.data.hashCode());
    }

    public final String toString() {
        return new StringBuilder("StorageEntity(storageName=").append(this.storageName).append(", data=").append(this.data).append(")").toString();
    }
}
