/*
 * Continuation object passed to outer.b. Its fields carry the loader, font list, family, two
 * counters and the resumed value between suspensions. invokeSuspend stores that value, marks
 * stateFlags and calls outer.b again with this same object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = {268, 281}, m = "load")
public final class LoadContinuation extends ContinuationImpl {
    public ur loader;
    public List fontList;
    public oh3 fontFamily;
    public int stepIndex;
    public int fontIndex;
    public Object result;
    public int stateFlags;
    public final ur outer;

    public LoadContinuation(ur loader, kotlin.coroutines.Continuation<? super LoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outer = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of stateFlags
        // unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.b(this);
    }
}
