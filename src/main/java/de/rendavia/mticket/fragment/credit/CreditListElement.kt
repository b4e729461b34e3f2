/*
 * Bundles one credit with its matched product, or null, and whether the category tree contains
 * that product.
 */
package de.rendavia.mticket.fragment.credit

import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.model.product.BaseProduct

data class CreditListElement(
    val creditInfo: CreditInfo,
    val baseProduct: BaseProduct?,
    val existsInCategoryTree: Boolean
)
