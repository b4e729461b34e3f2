package app.core

import java.time.OffsetDateTime

/**
 * [Active] runs on and may be cancelled until [Active.validUntil]; [Cancelled] still runs until
 * [Cancelled.validUntil]; [Nothing] has ended.
 */
sealed class SubscriptionStatus {

    class Active(
        val invoiceDate: OffsetDateTime?,
        val validUntil: OffsetDateTime,
        val isCancellable: Boolean,
    ) : SubscriptionStatus()

    class Cancelled(
        val invoiceDate: OffsetDateTime?,
        val validUntil: OffsetDateTime,
    ) : SubscriptionStatus()

    class Nothing(
        val terminatedDate: OffsetDateTime,
    ) : SubscriptionStatus()
}
