/*
 * Decodes a byte array into a Bitmap as a suspending call run on the supplied coroutine context,
 * resuming with the bitmap or with the decoder's exception.
 */
package app.core;

import android.graphics.Bitmap;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapDecoder {
    public static final Companion COMPANION=new Companion();
    public final CoroutineContext computeContext;

    public BitmapDecoder(final @RetainedMarker CoroutineContext computeContext) {
        // A null context is rejected at construction, so decode always has a context to switch to.
        Intrinsics.checkNotNullParameter(computeContext, "computeContext");
        this.computeContext=computeContext;
    }

    public final Object decode(final byte[] byteArray, final Continuation<? super Bitmap> $completion) {
        return kotlinx.coroutines.BuildersKt.withContext(computeContext, new CreateBitmapContinuation(byteArray, null), $completion);
    }

    public static final class Companion {
    }
}
