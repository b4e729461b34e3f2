/*
 * Exception for a rejected response whose message embeds the response and its cached text. The
 * response is kept in a transient field, so Java serialization skips it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class cy7 extends IllegalStateException {
    public final transient j44 a;

    public cy7(j44 response, String cachedResponseText) {
        super("Bad response: " + response + ". Text: \"" + cachedResponseText + "\"");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(cachedResponseText, "cachedResponseText");
        this.a = response;
    }
}
