/*
 * Holds a storage's name and its list of entries, which Gson maps to the keys name and items. Two
 * storages are equal when their names match and their lists are equal element by element, in
 * order. The same entries in another order therefore give unequal storages.
 */
package de.rendavia.mticket.model.storage;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * A named customer storage with its entries.
 */
public class Storage {

    @SerializedName("name")
    private String name;
    @SerializedName("items")
    private List<StorageItem> storageItems;

    public Storage(String name, List<StorageItem> storageItems) {
        this.name = name;
        this.storageItems = storageItems;
    }

    public String getName() {
        return name;
    }

    public List<StorageItem> getStorageItems() {
        return storageItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Storage)) return false;
        Storage that = (Storage) o;
        return Objects.equals(name, that.name) && Objects.equals(storageItems, that.storageItems);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, storageItems);
    }
}
