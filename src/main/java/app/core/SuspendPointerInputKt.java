/*
 * Appends a SuspendPointerInputElement, built from the key and the block, to the given modifier
 * chain after null-checking the modifier and block; defaultPointerInputKey offers a shared key
 * wrapping NoElements.INSTANCE.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public final class SuspendPointerInputKt {
    public static final PointerEventData defaultPointerInputKey = new PointerEventData(NoElements.INSTANCE);

    public static final Modifier suspendPointerInput(Modifier modifier, Object key, SuspendBlock<? super ScopedRunner, ? super ResumeHandle<? super VoidResult>, ? extends Object> block) {
        ParamChecks.checkNotNullParameter(modifier, "<this>");
        ParamChecks.checkNotNullParameter(block, "block");
        return modifier.then(new SuspendPointerInputElement(key, block));
    }
}
