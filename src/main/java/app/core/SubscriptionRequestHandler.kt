/*
 * Calls the subscription endpoints through the Ktor client held by ApiClient2 and builds each
 * request by hand. The Resources plugin's format turns a SubscriptionResource into the URL, the
 * method is then set, and an HttpStatement runs the request. Both methods wrap the HTTP status
 * code in an EndpointResult, and the listing also carries the decoded body.
 */
package app.core

import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.resources.href
import io.ktor.util.reflect.platformType
import io.ktor.util.reflect.typeInfoImpl
import java.lang.reflect.Type
import kotlin.jvm.internal.Reflection

class SubscriptionRequestHandler(private val client: ApiClient2) : SubscriptionHandler {
    override suspend fun cancelSubscription(offsetId: Long): EndpointResult.EmptyResponse {
        val apiFeature = client.httpClient
        // offsetId becomes part of the terminate resource, so it decides which subscription the
        // POST targets.
        val resource = SubscriptionResource.TerminateSubscription(offsetId)
        val resources = apiFeature.plugin(Resources)
        val requestBuilder = HttpRequestBuilder()
        // The resource goes in with requestBuilder.url before HttpStatement receives the
        // builder.
        href(
            resources.resourcesFormat,
            resource,
            requestBuilder.url
        )
        val statement = HttpStatement(requestBuilder.apply { method = HttpMethod.Post }, apiFeature)
        val response = statement.execute()
        // Only the status code is returned; the response body is not read.
        return EndpointResult.EmptyResponse(response.status.value)
    }

    override suspend fun getSubscriptions(): EndpointResult.ResponseResult<SubscriptionListDto> {
        val apiFeature = this.client.httpClient
        val resource = SubscriptionResource()
        val resources = apiFeature.plugin(Resources)
        val requestBuilder = HttpRequestBuilder()
        href(
            resources.resourcesFormat,
            resource,
            requestBuilder.url
        )
        val statement = HttpStatement(requestBuilder.apply { method = HttpMethod.Get }, apiFeature)
        val response = statement.execute()
        val call = response.call
        // The TypeInfo built from the Java type, the KClass and the KType tells the client which
        // type, SubscriptionListDto, to decode the body into.
        val kType = Reflection.typeOf(SubscriptionListDto::class.java)
        val javaType: Type = kType.platformType
        val typeInfo = typeInfoImpl(javaType, Reflection.getOrCreateKotlinClass(SubscriptionListDto::class.java), kType)
        // The body is read before the status code.
        val subscriptions = call.body(typeInfo) as SubscriptionListDto
        return EndpointResult.ResponseResult(
            response.status.value,
            subscriptions,
        )
    }

}
