/*
 * Gson writes an instance as {"key": ..., "value": ...}. @Expose keeps both fields in the output
 * even when Gson is built to skip fields without it, and both are set once in the constructor.
 */
package de.rendavia.mticket.request.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized as one key/value entry.
 */
public class StorageItemPutRequestBody {

    @Expose
    @SerializedName("key")
    private final String key;

    @Expose
    @SerializedName("value")
    private final String value;

    public StorageItemPutRequestBody(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
