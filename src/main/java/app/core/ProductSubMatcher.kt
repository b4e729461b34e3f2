package app.core

/**
 * Assigns sub-product ids to the sub-product fields of a product: each id goes to the first field
 * not yet taken whose sub items list it. Null when some id finds no field.
 */
class ProductSubMatcher {

    fun match(product: BaseProduct, subProductIds: List<String>): Map<String, String>? {
        val matched = LinkedHashMap<String, String>()
        for (id in subProductIds) {
            val field = product.getAllItems().firstOrNull { field ->
                !matched.containsKey(field.name) && field.getSubItems().any { it.id == id }
            } ?: return null
            matched[field.name] = id
        }
        return matched
    }
}
