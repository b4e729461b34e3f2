package app.core

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.TypeInfo

class CartPriceRequestHandlerImpl(
    private val clientProvider: ApiClient2
) :
    DataLoader2 {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun loadData(
        data: CartPriceRequestDto?,
        isAuth: Boolean
    ): EndpointResult.ResponseResult<CartPriceResponseDto> {
        val client = clientProvider.httpClient
        val to = CartPriceResource()
        val resources = client.resources()
        val configBuilder = ConfigBuilder2()
        href(resources.resourcesFormat, CartPriceResource.serializer(), to, configBuilder.url)
        if (isAuth) {
            // When isAuth is true, the request is marked to use the anonymous header mode.
            configBuilder.attributes.put(HeaderModeAttributeKey, HeaderMode.UseAnonymousHeader)
        }
        configBuilder.contentType(ContentType.Application.Json)
        val bodyFlow: Any? = data
        // A null body is sent as NullBody but still records the request DTO type.
        if (bodyFlow == null) {
            configBuilder.setAnyBody(NullBody)
            val kType = typeOf<CartPriceRequestDto>()
            val typeToken = kType.javaType
            ListHashUtils.emitRequest(
                typeToken,
                CartPriceRequestDto::class,
                kType,
                configBuilder
            )
        } else if (bodyFlow is MetadataSource) {
            // A MetadataSource is sent as it is, with its content type info cleared.
            configBuilder.setAnyBody(bodyFlow)
            configBuilder.setAnyContent(null)
        } else {
            configBuilder.setAnyBody(bodyFlow)
            val kType = typeOf<CartPriceRequestDto>()
            val typeToken = kType.javaType
            ListHashUtils.emitRequest(
                typeToken,
                CartPriceRequestDto::class,
                kType,
                configBuilder
            )
        }
        val statement = prepareRequest(
            configBuilder,
            HttpMethod.Post,
            configBuilder,
            client
        )
        val result = statement.execute()
        val outcome = result.request()
        val kType = typeOf<CartPriceResponseDto>()
        val cls: Type = kType.javaType
        val kClass = CartPriceResponseDto::class
        val typeInfo = TypeInfo(cls, kClass, kType)
        // The cast throws if the decoded body is not a CartPriceResponseDto. The HTTP status is
        // returned with it whatever its value.
        val response = outcome.body(typeInfo) as CartPriceResponseDto
        val status: HttpStatusCode = result.status()
        return EndpointResult.ResponseResult(status.value, response)
    }
}
