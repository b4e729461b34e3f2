package de.rendavia.mticket.fragment.credit

/**
 * Told when a credit of the list that has a product identifier is clicked.
 */
fun interface CreditListItemCallback {
    fun onClick(credit: CreditListElement)
}
