/*
 * Holds the body that BitmapDecoder runs on its compute context. The coroutine machinery calls
 * invoke, which uses create to build a fresh instance tied to the given continuation and carrying
 * the same bytes, then runs invokeSuspend on it. invokeSuspend finishes without suspending: it
 * returns the decoded Bitmap or throws.
 */
package app.core;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.mobility.core.ui.BitmapHelper$createBitmap$2", f = "BitmapHelper.kt", l = {}, m = "invokeSuspend")
final class CreateBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] bytes;

    public CreateBitmapContinuation(final byte[] byteArray, final Continuation<? super CreateBitmapContinuation> $completion) {
        // Arity 2 matches the two-argument Function2 form that withContext invokes.
        super(2, (Continuation) $completion);
        this.bytes=byteArray;
    }

    @Override
    public final Continuation<Unit> create(final Object it, final Continuation<?> $completion) {
        return (Continuation) new CreateBitmapContinuation(this.bytes, (Continuation) $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object cont) {
        return ((CreateBitmapContinuation) (Object) create(p1, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption that carries a failure is rethrown here, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        final byte[] data=this.bytes;
        // The whole array is decoded, from offset 0 for data.length bytes.
        final Bitmap bitmap= BitmapFactory.decodeByteArray(data,0,data.length);
        // decodeByteArray returns null for bytes it cannot decode, and that becomes an
        // IllegalArgumentException for the caller of decode.
        if (bitmap==null) {
            throw new IllegalArgumentException("invalid image data");
        }
        return bitmap;
    }
}
