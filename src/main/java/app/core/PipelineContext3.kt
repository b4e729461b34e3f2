package app.core

import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.Job

public class PipelineContext3 : HttpMessageBuilder {

    public val headersBuilder: HeadersBuilder = HeadersBuilder()

    /**
     * A request method.
     */
    public var mode: HttpMethod = HttpMethod.GET

    /**
     * A request body builder.
     */
    public val body: URLBuilder = URLBuilder()

    /**
     * Request body.
     */
    private var content: Any = EmptyContent

    /**
     * An execution job of current request.
     */
    public var job: Job = Job()

    /**
     * A request attributes.
     */
    public val attributes: AttributeHolder = ConcurrentAttributes()

    // ----- HttpMessageBuilder -----
    override val headers: HeadersBuilder get() = headersBuilder

    /**
     * Stores [content] under [AttributeKeys.BODY_TYPE_ATTRIBUTE_KEY], or removes that entry when `null`.
     */
    public fun setContent(content: OutgoingContent?) {
        if (content != null) {
            attributes.put(AttributeKeys.BODY_TYPE_ATTRIBUTE_KEY, content)
        } else {
            attributes.remove(AttributeKeys.BODY_TYPE_ATTRIBUTE_KEY)
        }
    }

    /**
     * Copy other request into current.
     */
    public fun copyFrom(builder: PipelineContext3) {
        // The same Job reference is shared, so cancelling either context cancels both.
        job = builder.job
        mode = builder.mode
        content = builder.content
        // Passing a missing body type through setContent removes the entry here instead of storing
        // null.
        setContent(builder.attributes.getOrNull(AttributeKeys.BODY_TYPE_ATTRIBUTE_KEY))
        body.takeFrom(builder.body)
        // Passes the values through the setter once more.
        body.encodedPathSegments = body.encodedPathSegments
        headersBuilder.appendAll(builder.headersBuilder)
        // Keys present only in this context are kept, while shared keys take the other context's
        // value.
        for (key in builder.attributes.allKeys().keys) {
            val value = builder.attributes.get(key)
            // The unchecked cast lets any key type be stored, and values are put as the same
            // references.
            attributes.put(key as AttributeKey<Any>, value)
        }
    }
}
