package app.core

private class CategoryTreeContinuation(
    val repository: TicketLookup,
) {
    suspend fun getCategoryTree(): List<TreeNodeDto> {
        // The category tree source is always null here, so the lookup fails before it starts.
        val categoryTree: CategoryTreeResponse? = throw NullPointerException()
        return categoryTree
            ?.getCategoryTree()
            ?.map { it.toTreeNodeDto() }
            ?: emptyList()
    }
}
