/*
 * Holds one storage entry as key, value and an optional update stamp, which Gson maps to the keys
 * key, value and updatedAt. The two-argument constructor leaves the stamp null. setUpdatedAt is
 * the only way to change a field after construction.
 */
package de.rendavia.mticket.model.storage;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One key/value entry of a customer storage. updatedAt is an ISO-8601 date-time with offset, or
 * null for an entry not yet stamped.
 */
public class StorageItem {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;
    @SerializedName("updatedAt")
    private String updatedAt;

    public StorageItem(String key, String value) {
        this(key, value, null);
    }

    public StorageItem(String key, String value, String updatedAt) {
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageItem)) return false;
        // All three fields take part, so the same key and value with different stamps are unequal,
        // as are one stamped entry and one with null. hashCode uses the same three fields to stay
        // consistent.
        StorageItem that = (StorageItem) o;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value)
                && Objects.equals(updatedAt, that.updatedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value, updatedAt);
    }
}
