/*
 * Forwards a MotionEvent to the dispatcher's onTouchEvent handler. If that handler is unset,
 * Intrinsics.l("onTouchEvent") is called, and the method never returns normally.
 */
package app.core;

import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TouchDispatchStart extends Lambda implements Function1 {
  public final TouchDispatcher dispatcher;
  
  public TouchDispatchStart(TouchDispatcher dispatcher) {
    super(1);
    this.dispatcher = dispatcher;
  }
  
  @Override
  public final Object invoke(Object event) {
    MotionEvent motionEvent = (MotionEvent)event;
    Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    // The handler is read on every call, so a handler assigned after this object was built is
    // still used.
    Function1 function1 = dispatcher.onTouchEvent;
    if (function1 != null) {
      function1.invoke(motionEvent);
      return Unit.a;
    } 
    Intrinsics.l("onTouchEvent");
    throw null;
  }
}
