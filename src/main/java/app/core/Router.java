/*
 * A CoroutineScopeHolder that also exposes a ktor ByteWriteChannel through getRouter.
 */
package app.core;

import io.ktor.utils.io.ByteWriteChannel;

public interface Router extends CoroutineScopeHolder {

    ByteWriteChannel getRouter();
}
