/*
 * Holds a product's tracking data and builds it from a shopping item and a product catalog. The
 * companion first derives an identifier from the item's name and its subproducts' titles, then
 * formats the price and start location. The delivery method is fixed, and toString leaves out the
 * start location when it is empty.
 */
package app.core

class TrackingProduct(
    val identifier: String,
    val origin: String,
    val name: String,
    val categories: List<String>,
    val price: String?,
    val currency: String?,
    val startLocation: String?
) {
    val deliveryMethod: String = "mobile"

    interface TrackingProductListener {
        fun onProductsTracked(result: List<TrackingProduct>)
    }

    interface TrackingProductObserver

    companion object {
        suspend fun buildTrackingProductIdentifier(shoppingItem: Product, productCatalog: ProductRepository): String {
            val identifier = StringBuilder()
            identifier.append(shoppingItem.ticketMatchingName)
            val subproducts = shoppingItem.subproducts
            // With no subproducts, the identifier is just the matching name.
            if (subproducts == null) {
                return identifier.toString()
            }
            // Entries are appended in the map's iteration order, and entries with null values are
            // skipped. For example, "Day" with one subproduct titled "Zone A" and one missing from
            // the catalog gives "Day_Zone A_unknown_subproduct".
            for (entry in subproducts.entries) {

                val bla: Product? = entry.value
                if (bla != null) {
                    val key = bla.productIdentifier
                    val product = productCatalog.getProductByIdentifier(key)
                    identifier.append("_")
                    if (product != null) {
                        identifier.append(product.title)
                    } else {
                        identifier.append("unknown_subproduct")
                    }
                }
            }
            return identifier.toString()
        }

        internal suspend fun getTrackingProduct(shoppingItem: Product, productCatalog: ProductRepository): TrackingProduct {
            val identifier = buildTrackingProductIdentifier(shoppingItem, productCatalog)
            // The price is formatted only when present and otherwise stays null.
            val price: String? = shoppingItem.price?.  let { PriceFormatter.format(it) }
            // With no location, the start location is an empty string; otherwise it reads like
            // "Central (Springfield)".
            var startLoc = ""
            shoppingItem.location?.let {
                startLoc= it.name + " (" + it.city + ")"
            }

            return TrackingProduct(identifier, shoppingItem.origin, shoppingItem.ticketName, shoppingItem.categories, price, shoppingItem.currency, startLoc)
        }
    }

    override fun toString(): String {
        var startname = ""
        // Only the empty string drops the field, so a null start location is still printed.
        if ("" != startLocation) {
            startname = ", startLocation=' $startLocation'"
        }
        var result = String.format(
            "TrackingProduct{identifier='%s', orgin='%s', " + "name='%s', categories='%s', " + "delivery_method='%s', price=%s, currency='%s'%s}",
            identifier,
            origin,
            name,
            categories,
            deliveryMethod,
            price,
            currency,
            startname
        )
        return result
    }
}
