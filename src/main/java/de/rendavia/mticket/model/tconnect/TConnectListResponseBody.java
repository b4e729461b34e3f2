package de.rendavia.mticket.model.tconnect;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a TConnect list request: the account's clients as layout blocks.
 */
public class TConnectListResponseBody {

    @SerializedName("layout_blocks")
    private List<BaseLayoutBlock> layoutBlocks;

    public List<BaseLayoutBlock> getLayoutBlocks() {
        return layoutBlocks != null ? layoutBlocks : new ArrayList<>();
    }
}
