/*
 * Holds Compose snapshot state: a shared initial state holding PointerKeyboardModifiers built from
 * 0, and a per-instance visibility flag that starts false.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder9 implements Marker59 {
    public static final MutableState INITIAL_STATE = SnapshotStateKt.mutableStateOf(new PointerKeyboardModifiers(0), NullPolicy.INSTANCE);
    public final MutableState visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, NullPolicy.INSTANCE);
}
