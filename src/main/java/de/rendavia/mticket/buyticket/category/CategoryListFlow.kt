/*
 * Wraps a string flow so that its collectors receive parsed category lists instead of raw strings.
 */
package de.rendavia.mticket.buyticket.category

import de.rendavia.mticket.model.product.category_tree.TreeNode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryListFlow(private val source: Flow<String>) : Flow<List<TreeNode>> {

    /**
     * Each collect call collects the source again, through a new adapter around this collector.
     */
    override suspend fun collect(collector: FlowCollector<List<TreeNode>>) =
        source.collect(CategoryListCollector(collector))
}
