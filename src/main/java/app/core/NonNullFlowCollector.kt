/*
 * Converts each successful customer resource into three display lines (name, street and city) and
 * emits them as AddressLines. A Success whose data is null still emits, with all three lines
 * empty. Missing fields become empty strings while the separating spaces stay, so the lines can
 * carry leading or trailing spaces.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class NonNullFlowCollector(
    val downstream: FlowCollector<PaymentDetailViewModel.AddressLines>,
    val viewModel: PaymentDetailViewModel
) : FlowCollector<Resource<CustomerData>> {

    override suspend fun emit(value: Resource<CustomerData>) {
        val customer: CustomerData?
        if (value is Resource.Success<CustomerData>) {
            customer = (value as Resource.Success<CustomerData>).data
        } else {
            // Any Resource other than Success returns here without emitting anything.
            return
        }

        val name: String = if (customer == null) {
            ""
        } else {
            val addr = customer.billingAddress
            var fullName: String?
            if (addr != null) {
                fullName = buildString { append(customer.firstName ?: ""); append(" "); append(customer.lastName ?: "") }
            } else {
                fullName = null
            }
            var fn: String?
            if (fullName != null && fullName.isBlank()) fn = null else fn = fullName
            if (fn == null) {
                fn = buildString { append(customer.firstName ?: ""); append(" "); append(customer.lastName ?: "") }
            }
            fn ?: ""
        }

        val street: String = if (customer == null) {
            ""
        } else {
            val addr = customer.billingAddress
            if (addr == null) {
                ""
            } else {
                // For example, street "Main", houseNumber "5" and no addition give "Main 5 ", with
                // a trailing space.
                buildString {
                    append(addr.street ?: "")
                    append(" ")
                    append(addr.houseNumber ?: "")
                    append(" ")
                    append(addr.houseNumberAdditional ?: "")
                }
            }
        }

        val city: String = if (customer == null) {
            ""
        } else {
            val addr = customer.billingAddress
            if (addr == null) {
                ""
            } else {
                // For example, postalCode "1000" and city "Town" give "1000 Town"; a missing city
                // leaves "1000 ".
                buildString {
                    append(addr.postalCode ?: "")
                    append(" ")
                    append(addr.city ?: "")
                }
            }
        }

        downstream.emit(PaymentDetailViewModel.AddressLines(name, street, city))
    }
}
