/*
 * Turns each Resource of nullable customer data into a Resource of that customer's email. It keeps
 * the Success, Loading or Error kind, and the throwable for errors.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerEmailFlow(private val source: Flow<Resource<CustomerData?>>) : Flow<Resource<String>> {
    override suspend fun collect(collector: FlowCollector<Resource<String>>) {
        source.collect {
            val value = it.data?.let { data -> data.email ?: "" }
            // When data is null, value is null too, so the identity test fails and the original
            // Resource passes through. A missing email becomes an empty string.
            val result = if ((value as Any?) !== it.data) {
                when (it) {
                    is Resource.Success -> Resource.Success(value)
                    is Resource.Loading -> Resource.loading(value)
                    is Resource.Error -> Resource.error(value, it.throwable)
                }
            } else {
                it
            }
            collector.emit(result as Resource<String>)
        }
    }
}
