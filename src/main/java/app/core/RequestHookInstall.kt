/*
 * Calls the hook with a fresh Holder plus the pipeline context's subject and body.
 */
package app.core

class RequestHookInstall(
    private val hook: suspend (Holder, subject: Any?, body: Any?) -> Unit,
) {
    suspend fun install(context: PipelineContext) {
        val holder = Holder()
        hook(holder, context.subject, context.body())
    }
}
