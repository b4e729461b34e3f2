package app.core

/**
 * Price of the selected best-price journey as the dashboard shows it.
 */
sealed class PriceState {
    object NoPrice : PriceState()

    object Loading : PriceState()

    class Error : PriceState()

    data class Price(val amount: Double, val currency: String) : PriceState()
}
