/*
 * Turns each raw JSON string from upstream into a list of category tree nodes and passes it
 * downstream.
 */
package de.rendavia.mticket.buyticket.category

import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.request.product.ProductEndpointResponse
import kotlinx.coroutines.flow.FlowCollector

class CategoryListCollector(private val downstream: FlowCollector<List<TreeNode>>) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // An empty string becomes an empty list without parsing; any other value must be valid
        // JSON for ProductEndpointResponse.
        downstream.emit(
            if (value == "")
                emptyList()
            else
                GsonUtils.getGson().fromJson(value, ProductEndpointResponse::class.java).categoryTree
        )
    }
}
