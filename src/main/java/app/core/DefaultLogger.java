/*
 * Passes each log message to OkHttp's Platform through Platform.j; a null message makes
 * checkNotNullParameter throw first.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;

public final class DefaultLogger implements f34.b {
    @Override
    public final void a(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform platform = Platform.a_4;
        Platform.j(Platform.a_4, message, 0, 6);
    }
}
