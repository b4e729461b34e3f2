/*
 * Exception for an HTTP response whose redirect was not followed. It carries the response and its
 * already read text, and builds its message once from both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UnhandledRedirectException extends BadResponseException {
    public final String message;

    public UnhandledRedirectException(HttpResponse response, String cachedResponseText) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(cachedResponseText, "cachedResponseText");
        super(response, cachedResponseText);
        // The response text is quoted after the status, and getMessage returns this stored string
        // rather than one built by the superclass.
        this.message = "Unhandled redirect: " + response.b().c().V().a + " " + response.b().c().I() + ". Status: " + response.g() + ". Text: \"" + cachedResponseText + "\"";
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
