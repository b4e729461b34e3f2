/*
 * Callback surface for four event kinds, two carrying an EventObserver and two an EventScope, plus
 * a Function0 callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EventSink {
    void onFirstEvent(EventObserver data);

    void onSecondEvent(EventScope data);

    void onCallback(Function0<Unit> callback);

    void onThirdEvent(EventScope data);

    void onFourthEvent(EventObserver data);
}
