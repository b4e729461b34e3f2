/*
 * Copies a CartState naming only the price request body, price response and payment, each
 * defaulting to the receiver's value.
 */
package app.core

fun CartState.copy(
    cartPriceRequestBody: CartPriceRequestBody = this.cartPriceRequestBody,
    cartPriceResponse: CheckoutTransaction? = this.cartPriceResponse,
    payment: Payment? = this.payment,
): CartState = CartState.`copy$default`(this, cartPriceRequestBody, cartPriceResponse, payment, 24)
