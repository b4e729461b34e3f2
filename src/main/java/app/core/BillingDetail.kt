package app.core

import java.time.LocalDate

data class BillingDetail(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val optimizedPrice: Price2,
    val unoptimizedPrice: Price2?,
    val paymentInfo: BillingPaymentInfo?,
    val isPaymentMethodChangeable: Boolean,
)
