package app.core

import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.Job

public class PipelineContext3 : HttpClientCall.BodySource {

    public val headersBuilder: HeadersBuilder = HeadersBuilder(null)

    /**
     * A request method.
     */
    public var mode: HttpMethod = HttpMethod.GET

    /**
     * A request body builder.
     */
    public val body: BodyBuilder = BodyBuilder(0)

    /**
     * Request body.
     */
    private var content: Any = EmptyBody

    /**
     * An execution job of current request.
     */
    public var job: Job = Job()

    /**
     * A request attributes.
     */
    public val attributes: AttributeHolder = ConcurrentAttributes()

    // ----- BodySource -----
    override val source get() = body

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
        headersBuilder.let {
            HeadersUtils.copy(it, builder.headersBuilder)
            // Passes the values through the setter once more.
            it.values = it.values
        }
        BodyUtils.copy(body, builder.body)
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
