package app.core

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class CustomerCurrentRequestHandlerImpl : CustomerCurrentRequestHandler {

    override suspend fun getCustomerCurrentData(): EndpointResponse.Success<CustomerCurrentDto> {
        // No response source is wired up here, so this always fails with a NullPointerException.
        val response: HttpResponse = throw NullPointerException()
        val customerCurrent = response.call.body<CustomerCurrentDto>()
        return EndpointResponse.Success(response.status.value, customerCurrent)
    }
}
