/*
 * Coroutine body that loads a font for a captured font family and Context through
 * FontResolver.INSTANCE.loadFont. invoke casts its arguments, builds a fresh instance through
 * create, and runs invokeSuspend at once. invokeSuspend rethrows a failed resume result and
 * otherwise returns the loaded value directly, with no suspension point.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "androidx.compose.ui.text.font.AndroidFontLoader_androidKt$loadAsync$2", f = "AndroidFontLoader.android.kt", l = {}, m = "invokeSuspend")
public final class FontLoadAsync extends SuspendLambda implements Function2 {
    public final Context $context;
    public final wv7 $fontFamily;

    public FontLoadAsync(wv7 wv7Value, Context context, Continuation<? super FontLoadAsync> continuation) {
        super(2, (Continuation) continuation);
        this.$fontFamily = wv7Value;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance bound to the new continuation, sharing only the captured
        // family and context.
        return (Continuation<Unit>) (Continuation) new FontLoadAsync(this.$fontFamily, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FontLoadAsync) (Object) create((CoroutineScopeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return FontResolver.INSTANCE.loadFont(this.$context, this.$fontFamily);
    }
}
