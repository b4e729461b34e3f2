/*
 * Key2 subclass whose remember wraps the value in a new StaticValueHolder inside a replaceable
 * group. Nothing is stored in the composer, so each call returns a fresh holder around whatever
 * value it is given.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class RememberedState<T> extends Key2<T> {
    @Override
    public final ValueState remember(Object value, Composer composer) {
        composer.startReplaceableGroup(-1121811719);
        ComposeMarkers.Marker marker = ComposeMarkers.MARKER;
        StaticValueHolder holder = new StaticValueHolder<>(value);
        composer.endReplaceableGroup();
        return holder;
    }

    public RememberedState(Function0 factory) {
        // The factory is passed to Key2 together with 0.
        super(factory, 0);
    }
}
