/*
 * Ktor response exception whose message is built once, in the constructor, from the request
 * method, request URL, response status and cached body text; getMessage returns that stored
 * string.
 */
package app.core;

import io.ktor.client.plugins.ResponseException;
import io.ktor.client.statement.HttpResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorException extends ResponseException {
    public final String errorMessage;

    public ServerErrorException(HttpResponse response, String cachedResponseText) {
        super(response, cachedResponseText);
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(cachedResponseText, "cachedResponseText");
        // The string is built eagerly, so getMessage does no work later; the body text is placed
        // between double quotes after the status.
        this.errorMessage =
                "Server error(" +
                        response.getCall().getRequest().getMethod().getValue() +
                        " " +
                        response.getCall().getRequest().getUrl() +
                        ": " +
                        response.getStatus() +
                        ". Text: \"" +
                        cachedResponseText +
                        "\"";
    }

    @Override
    public String getMessage() {
        return this.errorMessage;
    }
}
