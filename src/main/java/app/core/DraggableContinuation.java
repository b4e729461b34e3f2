/*
 * Continuation state for the suspending DraggableKt.onDragOrUp call. The public fields hold the
 * callbacks, positions and drag state saved across a suspension. invokeSuspend stores the resumed
 * result, flags the label, and calls onDragOrUp again with this object so it can continue where it
 * stopped.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt", f = "Draggable.kt", l = 592, m = "onDragOrUp-Axegvzg")
public final class DraggableContinuation extends ContinuationImpl {

  public Function1 onDrag;
  public Function1 onCancel;
  public Offset startPosition;
  public Offset currentPosition;
  public LongHolder dragState;
  public Object result;
  public int label;

  public DraggableContinuation(Continuation $completion) {
    super($completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit of label marks this object as resuming, so onDragOrUp can tell it apart
    // from a fresh continuation.
    this.label |= Integer.MIN_VALUE;
    return DraggableKt.onDragOrUp(null, null, 0L, null, this);
  }
}
