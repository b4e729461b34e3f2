/*
 * Named group of StorageEntry values that Gson maps from the JSON keys "name" and "values", with
 * lookup of an entry by key and equality by value. Lombok's @Getter adds getters for both fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;

@Getter
public class Storage {
    @SerializedName("name")
    private String name;
    @SerializedName("values")
    private List<StorageEntry> storageItems;

    public Storage(List<StorageEntry> storageItems, String name) {
        this.name = name;
        this.storageItems = storageItems;
    }

    /**
     * No-argument constructor for Gson. It leaves both fields null until they are populated.
     */
    public Storage() {
    }

    /**
     * Linear scan that returns the first entry whose key equals name, so with duplicate keys the
     * earliest one wins, and returns null when nothing matches. The list must be non-null for the
     * loop to run.
     */
    public final StorageEntry findStorageItem(String name) {
        for (StorageEntry storageEntry : storageItems) {
            if (storageEntry.getKey().equals(name)) {
                return storageEntry;
            }
        }
        return null;
    }

    public final void setStorageItems(ArrayList<StorageEntry> storageItems) {
        this.storageItems = storageItems;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance is never equal to a plain Storage,
        // even with the same name and items.
        if (o == null || getClass() != o.getClass()) return false;
        Storage storage = (Storage) o;
        return Objects.equals(name, storage.name) &&
                Objects.equals(storageItems, storage.storageItems);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, storageItems);
    }

    @Override
    public final java.lang.String toString() {
        return "Storage{" +
                "name='" + name + '\'' +
                ", storageItems=" + storageItems +
                '}';
    }
}
