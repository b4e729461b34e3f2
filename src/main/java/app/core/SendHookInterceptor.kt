package app.core

// Wraps the sender before handing the request to the hook.
internal class SendHookInterceptor(
    private val block: suspend SendPlugin.SendPluginContext.(ConfigBuilder2) -> SendOutcome
) {
    /**
     * A fresh context wraps the sender on each call, tied to this request only.
     */
    suspend operator fun invoke(
        sender: RequestSender,
        sendRequest: ConfigBuilder2
    ): SendOutcome =
        block(SendPlugin.SendPluginContext(sender), sendRequest)
}
