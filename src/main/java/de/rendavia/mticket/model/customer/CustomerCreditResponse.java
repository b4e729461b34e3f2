/*
 * Wraps the layout blocks of the customer credit screen as Gson reads them from the
 * "layout_blocks" key.
 */
package de.rendavia.mticket.model.customer;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's credit as layout blocks to show.
 */
public class CustomerCreditResponse {

    @SerializedName("layout_blocks")
    private List<BaseLayoutBlock> layoutBlocks;

    public List<BaseLayoutBlock> getLayoutBlocks() {
        // A missing or null key yields a new empty list, so callers can iterate without a null
        // check. Items added to that list are not kept.
        return layoutBlocks != null ? layoutBlocks : new ArrayList<>();
    }
}
