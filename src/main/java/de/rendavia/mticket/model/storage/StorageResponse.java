package de.rendavia.mticket.model.storage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer storages as the server returns them.
 */
public class StorageResponse {

    @SerializedName("storages")
    private List<Storage> storages;

    public List<Storage> getStorage() {
        return storages;
    }
}
