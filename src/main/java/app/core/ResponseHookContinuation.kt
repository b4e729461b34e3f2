/*
 * Runs the given hook on a new ResponseHookContext with the pipeline's response.
 */
package app.core

internal suspend fun ResponsePipelineContext.runResponseHook(
    hook: suspend ResponseHookContext.(ClientResponse) -> Unit,
) {
    ResponseHookContext().hook(response())
}
