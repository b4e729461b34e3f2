/*
 * One billing period's dates and optimized price, plus an optional unoptimized price, optional
 * payment info and whether the payment method can be changed.
 */
package app.core

import java.time.LocalDate

data class BillingDetail(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val optimizedPrice: Price,
    val unoptimizedPrice: Price?,
    val paymentInfo: BillingPaymentInfo?,
    val isPaymentMethodChangeable: Boolean,
)
