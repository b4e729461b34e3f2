package app.core;

import androidx.compose.runtime.MutableState;

public final class StateHolder9 implements Marker59 {
    public static final MutableState INITIAL_STATE = LazyFactory.mutableStateOf(new PointerKeyboardModifiers(0), NullPolicy.INSTANCE);
    /**
     * Visibility starts as false.
     */
    public final MutableState visibleState = LazyFactory.mutableStateOf(Boolean.FALSE, NullPolicy.INSTANCE);
}
