package app.core

import java.lang.reflect.Type
import kotlin.jvm.internal.Reflection

class SubscriptionRequestHandler(private val client: ApiClient2) : SubscriptionHandler {
    /**
     * Only the status code is returned; the response body is never read.
     */
    override suspend fun cancelSubscription(offsetId: Long): EndpointResult.EmptyResponse {
        val apiFeature = client.httpClient
        val resource = SubscriptionResource.TerminateSubscription(offsetId)
        val resources = ro2.X(apiFeature)
        val requestBuilder = z34()
        // The resource and its serializer go in with requestBuilder.a before vk0.a receives the
        // builder.
        jea.a(
            resources.a,
            SubscriptionResource.TerminateSubscription.Companion.serializer(),
            resource,
            requestBuilder.a
        )
        val statement = vk0.a(requestBuilder, io.ktor.http.HttpMethod.c, requestBuilder, apiFeature)
        val response = statement.b()
        return EndpointResult.EmptyResponse(response.g().a)
    }

    override suspend fun getSubscriptions(): EndpointResult.ResponseResult<SubscriptionListDto> {
        val apiFeature = this.client.httpClient
        val resource = SubscriptionResource()
        val resources = ro2.X(apiFeature)
        val requestBuilder = z34()
        jea.a(
            resources.a,
            SubscriptionResource.Companion.serializer(),
            resource,
            requestBuilder.a
        )
        val statement = vk0.a(requestBuilder, io.ktor.http.HttpMethod.b, requestBuilder, apiFeature)
        val response = statement.b()
        val call = response.b()
        // Type info for SubscriptionListDto is built so the body can be read as that class.
        val kType = Reflection.typeOf(SubscriptionListDto::class.java)
        val javaType: Type = n9a.e(kType)
        val typeInfo = m8a(javaType, Reflection.getOrCreateKotlinClass(SubscriptionListDto::class.java), kType)
        // The body is read before the status code.
        val subscriptions = call.a(typeInfo) as SubscriptionListDto
        // The status code comes from the same response the list was read from.
        return EndpointResult.ResponseResult(
            statusCode = response.g().a,
            result = subscriptions,
        )
    }

}
