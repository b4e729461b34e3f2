/*
 * Maps each customer data resource to the account holder string from PaymentViewModel2, or to null
 * when the resource has no data.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SepaMandateFlow(
  private val source: Flow<Resource<CustomerData>>,
  private val viewModel: PaymentViewModel2
) : Flow<String?> {

  override suspend fun collect(collector: FlowCollector<String?>) = source.collect(SepaMandateCollector(collector, viewModel))

  private class SepaMandateCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: PaymentViewModel2
  ) : FlowCollector<Resource<CustomerData>> {

    override suspend fun emit(value: Resource<CustomerData>) {
      val customerData = value.data
      // Emits once per resource, so a resource without data replaces any earlier holder with null.
      collector.emit(customerData?.let { viewModel.accountHolder(customerData) })
    }
  }
}
