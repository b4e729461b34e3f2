/*
 * IOException that carries a message together with its causing throwable.
 */
package app.core;

import java.io.IOException;

public final class LoadException2 extends IOException {
    public LoadException2(String str, Throwable th) {
        super(str, th);
    }
}
