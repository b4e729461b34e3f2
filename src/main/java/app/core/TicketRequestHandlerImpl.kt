package app.core

import kotlin.reflect.typeOf

class TicketRequestHandlerImpl(private val client: ApiClient2) : TicketRequestHandler {

    override suspend fun getTickets(
        period: TicketRequestDto?,
        ignoreScanner: Boolean
    ): EndpointResult.ResponseResult<TicketResponseDto> {
        val apiEndpoint = client.httpClient
        val resource = TicketResource()
        val resources = ClientPlugins.resources(apiEndpoint)
        val builder = RequestBuilder()
        ResourceUrls.href(resources.format, TicketResource.serializer(), resource, builder.url)
        // With ignoreScanner set, the request uses the anonymous header mode.
        if (ignoreScanner) {
            builder.attributes.put(RequestAttributeKeys.headerMode, HeaderMode.UseAnonymousHeader)
        }
        HeaderSupport.contentType(builder, MediaType.Presets.requestBody)

        when (val body: Any? = period) {
            // A missing period still sends a null body typed as TicketRequestDto.
            null -> {
                builder.body = EmptyBodies.nullBody
                val requestType = typeOf<TicketRequestDto>()
                BodyTypes.assign(TypeConversions.toJavaType(requestType), TicketRequestDto::class, requestType, builder)
            }

            is PreparedContent -> {
                // Prepared content is sent as-is, with no body type to serialize against.
                builder.body = body
                builder.bodyType = null
            }

            else -> {
                builder.body = body
                val requestType = typeOf<TicketRequestDto>()
                BodyTypes.assign(TypeConversions.toJavaType(requestType), TicketRequestDto::class, requestType, builder)
            }
        }

        val response =
            Statements.create(builder, HttpMethods.submit, builder, apiEndpoint)
                .execute()
        val responseType = typeOf<TicketResponseDto>()
        // The cast to a non-null type throws if the response body is null.
        val entity = response.call().bodyNullable(
            ResponseTypeInfo(
                TypeConversions.toJavaType(responseType),
                TicketResponseDto::class,
                responseType
            )
        ) as TicketResponseDto
        // The HTTP status code is returned together with the parsed body.
        return EndpointResult.ResponseResult(response.status().value, entity)
    }
}
