package de.rendavia.mticket.model.password;

import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The form for changing the customer's login credentials, as layout blocks.
 */
public class CustomerLoginCredentialsFieldsResponse {
    private List<BaseLayoutBlock> layout_blocks;

    public List<BaseLayoutBlock> getLayoutBlocks() {
        return layout_blocks != null ? layout_blocks : new ArrayList<>();
    }
}
