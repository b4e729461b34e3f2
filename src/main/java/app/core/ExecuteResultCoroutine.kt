/*
 * Unwraps the three references and hands everything to engine.execute; the cast throws when the
 * fetcher element is not a Fetcher.
 */
package app.core

suspend fun executeResult(
        engine: Engine,
        fetcher: ObjectRef<EmptyBase>,
        decoder: ObjectRef<Decoder>,
        request: ImageRequest,
        data: Any?,
        options: ObjectRef<ImageRequestConfig2>,
        eventListener: ListenerDefaults,
): Any? {
    return engine.execute(fetcher.element as Fetcher, decoder.element, request, data, options.element, eventListener)
}
