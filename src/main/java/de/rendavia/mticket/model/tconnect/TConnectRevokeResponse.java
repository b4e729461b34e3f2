package de.rendavia.mticket.model.tconnect;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a TConnect revoke request: a message for the user and the updated client list.
 */
public class TConnectRevokeResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("layout_blocks")
    private List<BaseLayoutBlock> layoutBlocks;

    public String getMessage() {
        return message;
    }

    public List<BaseLayoutBlock> getLayoutBlocks() {
        return layoutBlocks != null ? layoutBlocks : new ArrayList<>();
    }
}
