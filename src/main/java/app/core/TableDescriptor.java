/*
 * Describes a table as annotations, a list of key entries and an optional primary key id. Each key
 * entry pairs a status with an id, a type and a prefix. Both classes offer value-style equality
 * and readable string forms.
 */
package app.core;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

public final class TableDescriptor {
    public final StringMapHolder annotations;
    public final List<KeyEntry> entries;
    @Nullable
    public final Integer primaryKeyId;

    public TableDescriptor(StringMapHolder annotations, List entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }

    public TableDescriptor() {
        // Calling the no-argument constructor always throws a NullPointerException, so only the
        // three-argument constructor yields an instance.
        throw null;
    }

    public static final class KeyEntry {
        public final WidgetState status;
        public final int keyId;
        public final String keyType;
        public final String keyPrefix;

        public KeyEntry(WidgetState status, int keyId, String keyType, String keyPrefix) {
            this.status = status;
            this.keyId = keyId;
            this.keyType = keyType;
            this.keyPrefix = keyPrefix;
        }

        public final boolean equals(@Nullable Object obj) {
            boolean z = obj instanceof KeyEntry;
            KeyEntry that;
            if (!z) {
                return false;
            }
            // Status is compared by reference. The type and prefix are compared with equals on
            // this entry's values, so a null keyType or keyPrefix here throws.
            return (status == (that = (KeyEntry) obj).status && keyId == that.keyId && keyType.equals(that.keyType) && keyPrefix.equals(that.keyPrefix));
        }

        public final int hashCode() {
            return Objects.hash(status, keyId, keyType, keyPrefix);
        }

        public final String toString() {
            return String.format("(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')", status, keyId, keyType, keyPrefix);
        }
    }

    public final boolean equals(@Nullable Object obj) {
        boolean z = obj instanceof TableDescriptor;
        TableDescriptor that;
        if (!z) {
            return false;
        }
        that = (TableDescriptor) obj;
        // Annotations and entries are dereferenced directly, while the nullable primaryKeyId is
        // compared with Objects.equals.
        return (annotations.equals(that.annotations) &&
            entries.equals(that.entries) &&
            Objects.equals(primaryKeyId, that.primaryKeyId));
    }

    public final int hashCode() {
        // primaryKeyId is left out of the hash. This still agrees with equals, since equal
        // descriptors share annotations and entries.
        return Objects.hash(annotations, entries);
    }

    public final String toString() {
        return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", annotations, entries, primaryKeyId);
    }
}
