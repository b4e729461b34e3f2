/*
 * JSON body listing storages for a storage PUT: the constructors fill the list, setStorage appends
 * more, getStorage looks one up by name, and Gson writes the list under the key "storages".
 */
package de.rendavia.mticket.request.storage;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import de.rendavia.mticket.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoragePutRequestBody {
    
    @Expose
    @SerializedName("storages")
    private List<Storage> storages = new ArrayList<>();
    
    public StoragePutRequestBody(final Storage storage) {
        storages.add(storage);
    }
    
    public StoragePutRequestBody(final List<Storage> storages) {
        if (storages != null) {
            // The caller's list is kept, not copied; null leaves the empty default list.
            this.storages = storages;
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || StoragePutRequestBody.class != o.getClass()) { return false; }
        final StoragePutRequestBody that = (StoragePutRequestBody) o;
        return Objects.equals(storages, that.storages);
    }
    
    @Nullable
    public Storage getStorage(final String itemName) {
        // Linear scan that returns the first storage whose name equals itemName; a null itemName
        // matches nothing.
        for (final Storage storage : storages) {
            if (storage.getName().equals(itemName)) {
                return storage;
            }
        }
        return null;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(storages);
    }
    
    public void setStorage(final Storage storage) {
        // Appends without checking names, so a duplicate name is added and getStorage keeps
        // returning the earlier entry.
        storages.add(storage);
    }
    
    @Override
    public String toString() {
        return "StoragePutRequestBody{" +
                "item=" + storages +
                '}';
    }
}
