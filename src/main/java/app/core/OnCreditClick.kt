package app.core

/**
 * Told when a credit of the list that has a product identifier is clicked.
 */
fun interface OnCreditClick {
    fun onClick(credit: CreditListElement)
}
