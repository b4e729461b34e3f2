/*
 * Reports either completion or a non-null error to the caller.
 */
package de.rendavia.mticket.xixo;

import androidx.annotation.NonNull;

public interface XiXoCallback {
    void onComplete();

    void onError(@NonNull Throwable th);
}
