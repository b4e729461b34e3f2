package app.core

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class CustomerCurrentRequestHandlerImpl : CustomerCurrentRequestHandler {

    override suspend fun getCustomerCurrentData(): EndpointResult.ResponseResult<CustomerData> {
        // No response source is wired up here, so this always fails with a NullPointerException.
        val response: HttpResponse = throw NullPointerException()
        val customerCurrent = response.call.body<CustomerData>()
        return EndpointResult.ResponseResult(response.status.value, customerCurrent)
    }
}
