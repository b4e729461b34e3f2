/*
 * Keeps the locals of AsyncTypefaceCache.runCached across a suspension in L$0, L$1 and Z$0. When
 * resumed, invokeSuspend records the result and re-enters runCached with this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncTypefaceCache", f = "FontListFontFamilyTypefaceAdapter.kt", l = 394, m = "runCached")
public final class RunCachedContinuation extends ContinuationImpl {
    public AsyncTypefaceCache L$0;
    public AsyncTypefaceCache.b L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AsyncTypefaceCache this$0;

    public RunCachedContinuation(AsyncTypefaceCache asyncTypefaceCache, Continuation<? super RunCachedContinuation> continuation) {
        this.this$0 = asyncTypefaceCache;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption, so runCached continues from
        // its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runCached(null, null, null, this);
    }
}
