/*
 * Billing data as flows of Resource: the overview of all billings, and the single billing for a
 * given day.
 */
package app.core

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface BillingRepository {

    fun billingOverview(): Flow<Resource<BillingOverview>>

    fun getBillingItems(date: LocalDate): Flow<Resource<BillingItem>>
}
