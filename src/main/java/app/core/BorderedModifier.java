/*
 * Builds a composed modifier for pointer hover handling from a `Modifier` and a `Composer`. It
 * reads an `EventHandler2` from the composition. If there is none, it returns the empty
 * `Modifier.Companion`. Otherwise it remembers a `SetIconAction` for the life of the composition
 * and a `PointerHoverIconInputCollector` that is rebuilt when its inputs change, then runs that
 * collector through `ComposeEffects.runEffect`. Pointer input is attached to the incoming modifier
 * only while the action has no active parent.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposerKt;

public final class BorderedModifier extends Lambda implements Function3 {
    public final boolean enabled;
    /**
     * Always taken from the static `rg.s` in the constructor, never from a caller.
     */
    public final Defaults modifierState;

    public BorderedModifier(boolean enabled) {
        super(3);
        this.modifierState = rg.s;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changedFlags) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) receiver;
        Composer stateMachineApi = (Composer) composer;
        ((Number) changedFlags).intValue();
        // Every start group here is matched by an end group on each path, with the outer one
        // closed just before returning; an unbalanced pair would corrupt the composer's slot
        // table.
        stateMachineApi.startReplaceableGroup(811087536);
        boolean staticProvidableCompositionLocal = ComposerKt.isTraceInProgress();
        // A null handler skips all remembered state, so `result` stays `Modifier.Companion`.
        EventHandler2 inputModeManager = (EventHandler2) stateMachineApi.consume(CompositionLocalKeys.EVENT_HANDLER);
        androidx.compose.ui.Modifier result = androidx.compose.ui.Modifier.Companion;
        if (inputModeManager != null) {
            EventForwarder boClickkeyHandler = new EventForwarder(inputModeManager);
            stateMachineApi.startReplaceableGroup(-492369756);
            // This group checks no keys, so the `SetIconAction` is built only on the first
            // composition and reused afterwards, even if `enabled` later differs.
            Object index = stateMachineApi.rememberedValue();
            Object emptyState = Composer.Companion.getEmpty();
            if (index == emptyState) {
                index = new SetIconAction(this.modifierState, this.enabled, boClickkeyHandler);
                stateMachineApi.updateRememberedValue(index);
            }
            stateMachineApi.endReplaceableGroup();
            Defaults boClickkeyState = this.modifierState;
            boolean enabledValue = this.enabled;
            stateMachineApi.startReplaceableGroup(-568225417);
            boolean changed = false;
            // The `|=` form calls `changed` for all four values. Each call records its value in
            // the composer, so stopping at the first true would leave the slots out of step on the
            // next pass.
            changed |= stateMachineApi.changed(index);
            changed |= stateMachineApi.changed(boClickkeyState);
            changed |= stateMachineApi.changed((Object) enabledValue);
            changed |= stateMachineApi.changed(boClickkeyHandler);
            Object rememberedValue = stateMachineApi.rememberedValue();
            if (changed || rememberedValue == emptyState) {
                rememberedValue = new PointerHoverIconInputCollector((SetIconAction) index, boClickkeyState, enabledValue, boClickkeyHandler);
                stateMachineApi.updateRememberedValue(rememberedValue);
            }
            stateMachineApi.endReplaceableGroup();
            ComposeEffects.runEffect((Function0) rememberedValue, stateMachineApi);
            SetIconAction focusRequesterState = (SetIconAction) index;
            SetIconAction focusRequesterLayoutCoords = focusRequesterState.getParent();
            // Pointer input is attached only when there is no parent action or the parent is
            // inactive. Otherwise `result` is still the empty modifier when the action is chained
            // onto it.
            if (focusRequesterLayoutCoords == null || !focusRequesterLayoutCoords.isActive()) {
                stateMachineApi.startReplaceableGroup(1157296644);
                boolean invalid = stateMachineApi.changed(index);
                Object it = stateMachineApi.rememberedValue();
                if (invalid || it == emptyState) {
                    it = new PointerHoverIconInputCollector2((SetIconAction) index, null);
                    stateMachineApi.updateRememberedValue(it);
                }
                stateMachineApi.endReplaceableGroup();
                // The `SetIconAction` is the key for the pointer-input block; the block itself is
                // remembered and rebuilt only when `index` reports a change.
                result = SuspendPointerInputKt.withPointerInput(modifier, focusRequesterState, (kotlin.jvm.functions.Function2) it);
            }
            result = focusRequesterState.then(result);
        }
        boolean boClickkeyContext = ComposerKt.isTraceInProgress();
        stateMachineApi.endReplaceableGroup();
        return result;
    }
}
